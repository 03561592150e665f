/*
 * On process start, builds the ObjectBox store, resets the session flag and loads the user's
 * packs, so all of these are ready before any activity runs.
 */
package speedy.lovestickers;

import android.app.Application;
import android.preference.PreferenceManager;

import app.core.registry.StickerPackRegistry;
import app.model.ApiDataModel;

import io.objectbox.BoxStore;

public class MyApplication extends Application {
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per process; getBoxStore hands out this single instance.
        boxStore = ApiDataModel.buildModel().androidContext(this).build();
        // A new process starts a new session, in which the server is asked once
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("DATABASE_UPDATED_FOR_THE_SESSION", false).apply();
        StickerPackRegistry.load(this);
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }
}
