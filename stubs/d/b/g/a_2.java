// Stand-in for the shrunk RxJavaPlugins: the io-scheduler hook g and the call that applies a hook.
package d.b.g;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

public class a_2 {
    /** Hook applied to the io scheduler; none is set by default. */
    public static volatile Function<Scheduler, Scheduler> g;

    public static <T, R> R a(Function<T, R> hook, T value) {
        try {
            return hook.apply(value);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
