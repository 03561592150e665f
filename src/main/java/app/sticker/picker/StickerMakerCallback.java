/*
 * Result listener made by StickerMakerClickListener; when onResult fires, it calls
 * FragStickerMakerList.proceed on that click listener's fragment.
 */
package app.sticker.picker;

import app.sticker.listener.StickerResultListener;

import speedy.lovestickers.fragments.FragStickerMakerList;

public class StickerMakerCallback implements StickerResultListener {
    public final StickerMakerClickListener clickListener;

    @Override
    public void onResult() {
        FragStickerMakerList.proceed(this.clickListener.fragment);
    }

    public StickerMakerCallback(StickerMakerClickListener clickListener) {
        this.clickListener = clickListener;    }
}
