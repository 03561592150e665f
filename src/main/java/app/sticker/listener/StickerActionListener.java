package app.sticker.listener;

/** A screen that acts on a tapped sticker pack. */
public interface StickerActionListener {
}
