/*
 * Holds a category's name and its packs; the pack list starts empty, not null.
 */
package speedy.lovestickers.model;

import java.util.ArrayList;

/** A sticker category of the backend, with its packs. */
public class Data {
    public String name;
    public ArrayList<StickerPack> stickerPack = new ArrayList<>();

    public ArrayList<StickerPack> getStickerPack() {
        return stickerPack;
    }
}
