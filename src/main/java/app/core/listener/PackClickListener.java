/*
 * Pack-tap callback that passes the tapped pack to StickerPackListActivity's static
 * showPackDetails, together with the held activity.
 */
package app.core.listener;

import app.core.adapter.StickerPackListAdapter;

import speedy.lovestickers.activity.StickerPackListActivity;
import speedy.lovestickers.model.StickerPack;

/** Opens the details of a tapped pack. */
public class PackClickListener implements StickerPackListAdapter.PackClickCallback {
    public final StickerPackListActivity activity;

    public PackClickListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPackClicked(StickerPack pack) {
        // Goes straight to the details, with the same call PackPurchaseCallback makes.
        StickerPackListActivity.showPackDetails(activity, pack);
    }
}
