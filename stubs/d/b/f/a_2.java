// Stand-in for the shrunk RxJava DisposableObserver: a(Object) receives each item, a(Throwable) the error.
package d.b.f;

import io.reactivex.observers.DisposableObserver;

public abstract class a_2 extends DisposableObserver<Object> {
    public abstract void a(Object value);

    public abstract void a(Throwable error);

    @Override
    public void onNext(Object value) {
        a(value);
    }

    @Override
    public void onError(Throwable error) {
        a(error);
    }

    @Override
    public void onComplete() {
    }
}
