// Stand-in for the shrunk Retrofit Platform: a is the platform, a() its callback executor (the main thread),
// a(Executor) its default call adapter factory. retrofit2.Retrofit.Builder always adds the real default
// factory, so the one given here adapts nothing itself.
package h;

import android.os.Handler;
import android.os.Looper;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class n {
    public static final n a = new n();

    public Executor a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    /**
     * Ignores callbackExecutor, while Retrofit's default factory uses it to run call callbacks.
     */
    public CallAdapter.Factory a(Executor callbackExecutor) {
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                return null;
            }
        };
    }
}
