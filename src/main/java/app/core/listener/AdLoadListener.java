/*
 * Ad listener that reacts only to load failure, collapsing the banner so it takes no layout space.
 */
package app.core.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import speedy.lovestickers.activity.StickerPackListActivity;

/** Hides the banner when no ad loads. */
public class AdLoadListener extends AdListener {
    public final AdView adView;

    public AdLoadListener(StickerPackListActivity activity, AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE frees the space; nothing in this class shows the banner
        // again.
        adView.setVisibility(View.GONE);
    }
}
