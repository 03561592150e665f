// Stand-in for the shrunk RxJava Observable: wraps an io.reactivex.Observable.
package d.b;

import d.b.f.a_2;
import io.reactivex.Observable;

public class i_2<T> {
    public final Observable<T> observable;

    public i_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** subscribeOn */
    public i_2<T> b(h_2 scheduler) {
        return new i_2<>(observable.subscribeOn(scheduler.scheduler));
    }

    /** observeOn */
    public i_2<T> a(h_2 scheduler) {
        return new i_2<>(observable.observeOn(scheduler.scheduler));
    }

    /** subscribe */
    public void a(a_2 observer) {
        observable.subscribe(observer);
    }
}
