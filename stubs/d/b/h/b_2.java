// Stand-in for the shrunk RxJava Schedulers: a is the io scheduler.
package d.b.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class b_2 {
    public static final Scheduler a = Schedulers.io();
}
