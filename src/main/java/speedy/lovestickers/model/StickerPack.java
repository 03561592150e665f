/*
 * Holds one pack's identity, texts, tray image address and stickers. It turns itself into JSON
 * with Gson, so a screen can pass a pack as a string extra and read it back.
 */
package speedy.lovestickers.model;

import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;

public class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    public String trayImageUri;
    public ArrayList<Sticker> stickers = new ArrayList<>();
    public boolean defaultPack;

    public StickerPack(String identifier, String name, String publisher, String trayImageUri) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageUri = trayImageUri;
    }

    public Uri getTrayImageUri() {
        return Uri.parse(trayImageUri);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
     */
    public Sticker getSticker(int position) {
        return stickers.get(position);
    }

    public void setDefaultPack(boolean defaultPack) {
        this.defaultPack = defaultPack;
    }

    /**
     * Gson writes every field, including defaultPack and the sticker list.
     */
    public String tojson() {
        return new Gson().toJson(this);
    }
}
