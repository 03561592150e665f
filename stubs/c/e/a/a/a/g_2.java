// Stand-in for the shrunk Retrofit RxJava2 call adapter factory: hands on to RxJava2CallAdapterFactory.
package c.e.a.a.a;

import io.reactivex.Scheduler;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class g_2 extends CallAdapter.Factory {
    public final RxJava2CallAdapterFactory factory;

    public g_2(Scheduler scheduler) {
        factory = scheduler == null ? RxJava2CallAdapterFactory.create()
                : RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
