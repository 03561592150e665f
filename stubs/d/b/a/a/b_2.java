// Stand-in for the shrunk RxAndroid AndroidSchedulers: a_5 is the main-thread scheduler.
package d.b.a.a;

import d.b.h_2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class b_2 {
    public static final h_2 a_5 = new h_2(AndroidSchedulers.mainThread());
}
