// Stand-in for the shrunk Retrofit RxJava2 call adapter factory: hands on to RxJava2CallAdapterFactory and
// also adapts calls declared to return the d.b.i_2 Observable stand-in.
package c.e.a.a.a;

import com.google.gson.reflect.TypeToken;
import d.b.h_2;
import d.b.i_2;
import io.reactivex.Observable;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class g_2 extends CallAdapter.Factory {
    public final RxJava2CallAdapterFactory factory;

    public g_2(h_2 scheduler) {
        factory = scheduler == null ? RxJava2CallAdapterFactory.create()
                : RxJava2CallAdapterFactory.createWithScheduler(scheduler.scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != i_2.class || !(returnType instanceof ParameterizedType)) {
            return factory.get(returnType, annotations, retrofit);
        }
        Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type observableType = TypeToken.getParameterized(Observable.class, item).getType();
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Observable<Object>> adapter =
                (CallAdapter<Object, Observable<Object>>) factory.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, i_2<Object>>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public i_2<Object> adapt(Call<Object> call) {
                return new i_2<>(adapter.adapt(call));
            }
        };
    }
}
