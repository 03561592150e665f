// Stand-in for the shrunk OkHttpClient: wraps an okhttp3.OkHttpClient built from the a_2 builder's settings.
package e;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class E {
    public final OkHttpClient client;

    public E() {
        client = new OkHttpClient();
    }

    public E(a_2 builder) {
        OkHttpClient.Builder real = builder.client.client.newBuilder()
                .connectTimeout(builder.x, TimeUnit.MILLISECONDS)
                .readTimeout(builder.y, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.z, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.interceptors) {
            real.addInterceptor(interceptor);
        }
        client = real.build();
    }

    /** Builder: x, y and z are the connect, read and write timeouts in milliseconds. */
    public static class a_2 {
        public final E client;
        public int x;
        public int y;
        public int z;
        public final List<Interceptor> interceptors = new ArrayList<>();

        public a_2(E client) {
            this.client = client;
            OkHttpClient real = client.client;
            x = real.connectTimeoutMillis();
            y = real.readTimeoutMillis();
            z = real.writeTimeoutMillis();
            interceptors.addAll(real.interceptors());
        }

        /** Adds an application interceptor. */
        public a_2 a(Interceptor interceptor) {
            // Takes null without a check, unlike OkHttp's Builder.addInterceptor, which throws
            // IllegalArgumentException; here a null only fails later, in the E constructor.
            interceptors.add(interceptor);
            return this;
        }
    }
}
