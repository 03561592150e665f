/*
 * Keeps a static in-memory list of user-made packs, mirrored as one JSON string in the default
 * shared preferences. load must run first: it fetches the preferences and replaces the list with
 * the stored one. add appends a pack and rewrites the whole JSON, while the readers use memory
 * only.
 */
package app.core.registry;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import speedy.lovestickers.model.StickerPack;

/** The sticker packs the user made, kept in the app's preferences. */
public class StickerPackRegistry {
    private static final String PACKS_PREF = "USER_STICKER_PACKS";
    /**
     * The same list instance lasts for the whole process; load clears and refills it rather than
     * replacing it.
     */
    private static final ArrayList<StickerPack> packs = new ArrayList<>();
    private static SharedPreferences prefs;

    public static void load(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        packs.clear();
        String json = prefs.getString(PACKS_PREF, null);
        if (json != null) {
            // The anonymous TypeToken keeps List<StickerPack> at runtime, so Gson builds
            // StickerPack objects.
            packs.addAll(new Gson().<List<StickerPack>>fromJson(json, new TypeToken<List<StickerPack>>() {
            }.getType()));
        }
    }

    public static void add(StickerPack pack) {
        packs.add(pack);
        // The full list is serialised on every add; apply() writes in the background.
        prefs.edit().putString(PACKS_PREF, new Gson().toJson(packs)).apply();
    }

    public static List<StickerPack> all() {
        // Returns a copy, so callers can't change the registry's list, though the pack objects are
        // shared.
        return new ArrayList<>(packs);
    }

    public static StickerPack findByIdentifier(String identifier) {
        for (StickerPack pack : packs) {
            // The first match is returned; null when no pack has the identifier.
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }
}
