/*
 * Static fields shared app-wide; client and retrofit start null, so every reader must build them
 * before use.
 */
package app.api;

import e.E;
import h.r;

/** The one HTTP client and Retrofit of the app, made on first use by BaseFragment.getApiService(). */
public class ApiClient {
    public static E client;
    public static r retrofit;
    /** Connect, read and write timeout, in seconds. */
    public static long timeout = 30;
}
