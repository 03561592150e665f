/*
 * Gives fragments a shared setup: the view is inflated from getLayoutId(), then a(View, Bundle)
 * calls initViews() and creates the DialogUtils presenter. getApiService() builds the HTTP client
 * and the service adapter once, stores them in the static fields ApiClient.client and
 * ApiClient.retrofit so every fragment reuses them, and on each call only asks the adapter for an
 * ApiService. showNoInternetDialog() shows a one-button notice over the host activity.
 */
package app.base;

import a.c.j.a.j;
import a.c.j.a.l;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiClient;
import app.api.ApiInterceptor;
import app.api.ApiService;
import app.util.DialogButtonListener;
import app.util.DialogUtils;

import c.e.a.a.a.g_2;

import com.google.gson.Gson;

import e.E;
import e.a.e_2;
import e.z;

import h.n;
import h.r;
import h.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class BaseFragment extends j {

    /**
     * Stays null until a(View, Bundle) has run, so code running earlier must not use it.
     */
    public DialogUtils presenter;

    // Lifecycle callback that only marks the call as handled.
    @Override
    public void N() {
        I = true;
    }

    public abstract int getLayoutId();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Passing false leaves attaching the view to the framework, so the returned view is not
        // added to container twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract void initViews();

    public ApiService getApiService() {
        if (ApiClient.client == null) {
            E baseClient = new E();
            E.a_2 clientBuilder = new E.a_2(baseClient);
            // All three builder fields get the same ApiClient.timeout value, read as seconds.
            clientBuilder.x = e_2.a("timeout", ApiClient.timeout, TimeUnit.SECONDS);
            clientBuilder.y = e_2.a("timeout", ApiClient.timeout, TimeUnit.SECONDS);
            clientBuilder.z = e_2.a("timeout", ApiClient.timeout, TimeUnit.SECONDS);
            e.b.a_2 loggingInterceptor = new e.b.a_2();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            loggingInterceptor.c_4 = level;
            clientBuilder.a(loggingInterceptor);
            clientBuilder.a(new ApiInterceptor());
            ApiClient.client = new E(clientBuilder);
        }
        if (ApiClient.retrofit == null) {
            n platform = n.a;
            List converterFactories = new ArrayList<>();
            List callAdapterFactories = new ArrayList<>();
            // Two checks run on the base URL: it must parse, and its last path segment must be
            // empty. For ".../rest/" the segments end in "", so it passes; ".../rest" would end in
            // "rest" and throw.
            t.a("https://backend.example/rest/", "baseUrl == null");
            z baseUrl = z.c("https://backend.example/rest/");
            if (baseUrl == null) {
                throw new IllegalArgumentException("Illegal URL: " + "https://backend.example/rest/");
            }
            t.a(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.g;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            E client = ApiClient.client;
            t.a(client, "client == null");
            t.a(client, "factory == null");
            g_2 callAdapterFactory = new g_2(null);
            t.a(callAdapterFactory, "factory == null");
            callAdapterFactories.add(callAdapterFactory);
            Gson gson = new Gson();
            h.a.a.a_2 converterFactory = new h.a.a.a_2(gson);
            t.a(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            Executor executor = platform.a();
            // Call adapter order is the explicitly added factory first, then the one obtained from
            // platform; converters start with h.a_2, followed by the Gson-backed factory.
            List adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.add(platform.a(executor));
            List converters = new ArrayList<>(converterFactories.size() + 1);
            converters.add(new h.a_2());
            converters.addAll(converterFactories);
            ApiClient.retrofit = new r(client, baseUrl, Collections.unmodifiableList(converters),
                    Collections.unmodifiableList(adapterFactories), executor, false);
        }
        // Only this step runs on later calls; client and adapter come from the static fields.
        return ApiClient.retrofit.a(ApiService.class);
    }

    public void showNoInternetDialog() {
        l activity = e();
        // Any exception while building or showing the dialog is discarded, so this method never
        // throws to its caller.
        try {
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setTitle("Info");
            dialog.setMessage("Internet not available, Please check your internet connectivity and try again");
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogButtonListener(dialog));
            dialog.show();
        } catch (Exception ignored) {}
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // initViews() runs before presenter is assigned, so on the first view creation presenter
        // is still null inside initViews().
        initViews();
        this.presenter = new DialogUtils();
    }
}
