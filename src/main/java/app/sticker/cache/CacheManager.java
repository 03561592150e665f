/*
 * The static init stores the application context; every instance then loads through Glide with it,
 * so init must run before any load.
 */
package app.sticker.cache;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images through Glide's memory and disk caches, for the whole app. */
public class CacheManager {
    public static Context context;

    public static void init(Context context) {
        // Only the application context is kept, so the static field never holds an activity.
        CacheManager.context = context.getApplicationContext();
    }

    public void load(Uri uri, ImageView into) {
        Glide.with(context).load(uri).into(into);
    }
}
