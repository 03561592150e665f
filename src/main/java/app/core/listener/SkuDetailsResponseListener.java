/*
 * Handles the answer to a SKU details query: on an OK result with a list, each SkuDetails is
 * handed to the details activity's static startBillingFlow.
 */
package app.core.listener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import speedy.lovestickers.activity.ThirdPartyStickerPackDetailsActivity;

/** Starts the purchase flow for the product that billing found. */
public class SkuDetailsResponseListener implements com.android.billingclient.api.SkuDetailsResponseListener {
    public final ThirdPartyStickerPackDetailsActivity activity;

    public SkuDetailsResponseListener(ThirdPartyStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A non-OK code or a null list does nothing, and an empty list also starts no flow.
        if (billingResult.a == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            // One flow is started for each returned item, so a query that returns two products
            // starts two.
            for (SkuDetails details : skuDetailsList) {
                ThirdPartyStickerPackDetailsActivity.startBillingFlow(activity, details);
            }
        }
    }
}
