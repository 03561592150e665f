package app.sticker.listener;

/** A screen whose list items are sticker categories. */
public interface StickerItemListener {
}
