/*
 * A single callback with no arguments; any result must be read elsewhere.
 */
package app.sticker.listener;

/** Told when a run has finished. */
public interface StickerResultListener {
    void onResult();
}
