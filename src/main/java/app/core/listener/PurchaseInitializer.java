/*
 * Adapts Play Billing's purchase-update callback to the details activity, passing the result and
 * the purchase list on unchanged to its onPurchasesUpdated method.
 */
package app.core.listener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import speedy.lovestickers.activity.ThirdPartyStickerPackDetailsActivity;

/** Hands purchase updates on to the details screen. */
public class PurchaseInitializer implements PurchasesUpdatedListener {
    public final ThirdPartyStickerPackDetailsActivity activity;

    public PurchaseInitializer(ThirdPartyStickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The purchases list can be null when the result is not OK, and it is passed on as is.
        activity.onPurchasesUpdated(billingResult, purchases);
    }
}
