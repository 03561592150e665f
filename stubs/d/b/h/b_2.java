// Stand-in for the shrunk RxJava Schedulers: a is the io scheduler.
package d.b.h;

import d.b.h_2;
import io.reactivex.schedulers.Schedulers;

public class b_2 {
    public static final h_2 a = new h_2(Schedulers.io());
}
