/*
 * Empty implementation of MakerListAdapter.StickerAdapterCallback; the fragment passed to the
 * constructor is ignored.
 */
package app.sticker.picker;

import app.sticker.adapter.MakerListAdapter;

import speedy.lovestickers.fragments.FragStickerMakerList;

public class StickerMakerAdapterListener implements MakerListAdapter.StickerAdapterCallback {
    public StickerMakerAdapterListener(FragStickerMakerList fragment) {
    }
}
