package app.core.share;

/** A screen that shares stickers. */
public interface ShareListener {
}
