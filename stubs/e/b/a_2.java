// Stand-in for the shrunk HttpLoggingInterceptor: logs at the level in c_4 through okhttp3's logging interceptor.
package e.b;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class a_2 implements Interceptor {
    public enum a_3 { NONE, BASIC, HEADERS, BODY }

    public volatile a_3 c_4 = a_3.NONE;
    public final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        logger.setLevel(HttpLoggingInterceptor.Level.valueOf(c_4.name()));
        return logger.intercept(chain);
    }
}
