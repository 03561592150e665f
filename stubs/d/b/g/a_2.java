// Stand-in for the shrunk RxJavaPlugins: the io-scheduler hook g and the call that applies a hook.
package d.b.g;

import d.b.d.c_2;
import d.b.h_2;

public class a_2 {
    /** Hook applied to the io scheduler; none is set by default. */
    public static volatile c_2<h_2, h_2> g;

    public static <T, R> R a(c_2<T, R> hook, T value) {
        try {
            return hook.a(value);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
