/*
 * Connection listener for the Play Billing client that reports readiness to the details screen
 * through its static setBillingReady.
 */
package app.core.listener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import speedy.lovestickers.activity.ThirdPartyStickerPackDetailsActivity;

/** Marks billing ready once the client has connected, and not ready when it disconnects. */
public class BillingClientStateListener implements com.android.billingclient.api.BillingClientStateListener {
    public final ThirdPartyStickerPackDetailsActivity activity;

    public BillingClientStateListener(ThirdPartyStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Ready only when the result's code a equals OK; any other setup result leaves billing not
        // ready.
        ThirdPartyStickerPackDetailsActivity.setBillingReady(activity, billingResult.a == BillingClient.BillingResponseCode.OK);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A dropped connection clears readiness, which stays false until a later setup reports OK.
        ThirdPartyStickerPackDetailsActivity.setBillingReady(activity, false);
    }
}
