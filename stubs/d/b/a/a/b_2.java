// Stand-in for the shrunk RxAndroid AndroidSchedulers: a_5 is the main-thread scheduler.
package d.b.a.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class b_2 {
    public static final Scheduler a_5 = AndroidSchedulers.mainThread();
}
