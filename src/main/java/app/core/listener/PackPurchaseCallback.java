/*
 * A Runnable that fixes an activity and a pack now and opens that pack's details later, when run,
 * so it suits code such as PackUnlocker.unlock that takes a callback.
 */
package app.core.listener;

import speedy.lovestickers.activity.StickerPackListActivity;
import speedy.lovestickers.model.StickerPack;

/** Opens the details of the pack once it is unlocked. */
public class PackPurchaseCallback implements Runnable {
    public final StickerPackListActivity activity;
    public final StickerPack pack;

    public PackPurchaseCallback(StickerPackListActivity activity, StickerPack pack) {
        this.activity = activity;
        this.pack = pack;
    }

    @Override
    public void run() {
        StickerPackListActivity.showPackDetails(activity, pack);
    }
}
