/*
 * Glide target that receives the decoded Bitmap and passes it to the details activity's static
 * shareStickerBitmap.
 */
package app.core.listener;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import speedy.lovestickers.activity.ThirdPartyStickerPackDetailsActivity;

/** Shares the sticker image once Glide has loaded it. */
public class StickerImageListener extends SimpleTarget<Bitmap> {
    public final ThirdPartyStickerPackDetailsActivity activity;

    public StickerImageListener(ThirdPartyStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Called only after a successful load; a failed load never reaches this method, so nothing
        // is shared.
        ThirdPartyStickerPackDetailsActivity.shareStickerBitmap(activity, resource);
    }
}
