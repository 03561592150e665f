package app.api;

import com.google.gson.JsonObject;

import d.b.i_2;
import retrofit2.http.GET;

/** The backend's API: fetchData() gives the sticker categories. */
public interface ApiService {
    @GET("categories.json")
    i_2<JsonObject> fetchData();
}
