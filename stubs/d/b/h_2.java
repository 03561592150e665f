// Stand-in for the shrunk RxJava Scheduler: wraps an io.reactivex.Scheduler.
package d.b;

import io.reactivex.Scheduler;

public class h_2 {
    public final Scheduler scheduler;

    public h_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
