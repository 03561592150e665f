// Stand-in for the shrunk HttpLoggingInterceptor: logs at the level in c_4 through okhttp3's logging interceptor.
package e.b;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class a_2 implements Interceptor {
    public volatile HttpLoggingInterceptor.Level c_4 = HttpLoggingInterceptor.Level.NONE;
    public final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        logger.setLevel(c_4);
        return logger.intercept(chain);
    }
}
