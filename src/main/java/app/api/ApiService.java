/*
 * Retrofit interface whose GET path is relative, so it resolves against the base URL given when
 * Retrofit is built.
 */
package app.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** The backend's API: fetchData() gives the sticker categories. */
public interface ApiService {
    @GET("categories.json")
    Observable<JsonObject> fetchData();
}
