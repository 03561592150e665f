/*
 * Handles the server's sticker response for ServerStickersFragment by writing straight into its
 * views, list and adapter. onNext resets the UI to the list state, swaps the cached ApiData in the
 * fragment's box store for one holding the raw JSON, then fills stickerList from "data" when
 * "result" is true, or shows "message" otherwise. onError and any parse or store failure end in an
 * error message on the fragment. The cached JSON is what ServerStickersFragment.Q reads back on
 * later visits.
 */
package app.sticker.picker;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.objectbox.Cursor;
import io.reactivex.observers.DisposableObserver;

import org.json.JSONObject;

import speedy.lovestickers.database.ApiData;

public class ServerDataObserver extends DisposableObserver<Object> {
    public final ServerStickersFragment fragment;


    @Override
    public void onError(Throwable e) {
        // Stops the progress bar and the pull-to-refresh spinner so a failed fetch does not keep spinning.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
        ServerStickersFragment.showError(this.fragment, "Fail to get data");
    }

    @Override
    public void onNext(Object response) {
        JsonObject jsonObject = (JsonObject) response;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.errorText.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        // Cleared before parsing, so a failed parse or a false result leaves the list empty while
        // showError hides the recycler view.
        fragment.stickerList.clear();
        fragment.refreshLayout.setRefreshing(false);
        try {
            // Gson's tree is re-read with org.json so that getBoolean and getString can be used; a
            // missing key throws JSONException and lands in the catch below.
            JSONObject obj = new JSONObject(jsonObject.toString());
            d.a.a_2 listBox = fragment.boxStore.a(ApiData.class);
            // Replace the cached response with the new one
            if (listBox.b().size() != 0) {
                Cursor cursor=listBox.d();
                try {
                    cursor.i();
                    listBox.a(cursor);
                } finally {
                    listBox.c(cursor);
                }
            }
            // The raw response text is stored rather than the parsed list, so Q can parse it the
            // same way later.
            ApiData apiData = new ApiData();
            apiData.jsonData = jsonObject.toString();
            {
                Cursor cursor=listBox.d();
                try {
                    cursor.a(apiData);
                    listBox.a(cursor);
                } finally {
                    listBox.c(cursor);
                }
            }
            // The cache is written before result is checked, so an error response is cached too;
            // on the next visit Q shows its message from the cache.
            if (obj.getBoolean("result")) {
                fragment.stickerList.addAll(new Gson().fromJson(obj.getString("data"), new CallbackDataTypeToken(this).getType()));
                fragment.adapter.notifyDataSetChanged();
                // Returning here skips the error message below.
                return;
            }
            ServerStickersFragment.showError(this.fragment, obj.getString("message"));

        } catch (Exception e) {
            ServerStickersFragment.showError(this.fragment, "Fail to parse data");
        }
    }
    @Override
    public void onComplete() {
    }

    public ServerDataObserver(ServerStickersFragment fragment) {
        this.fragment = fragment;
    }
}
