// Stand-in for the shrunk Retrofit: builds a retrofit2.Retrofit from the parts the constructor is given.
package h;

import e.E;
import e.z;
import java.util.List;
import java.util.concurrent.Executor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class r {
    public final Retrofit retrofit;

    public r(E client, z baseUrl, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client.client)
                .baseUrl(baseUrl.url)
                .validateEagerly(validateEagerly);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        retrofit = builder.build();
    }

    /** Creates the service for the interface. */
    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }
}
