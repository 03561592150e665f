// Stand-in for Play Billing's Purchase: c_4 is the purchase's JSON.
package com.android.billingclient.api;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c_4;

    /**
     * Takes only the purchase JSON; Play Billing's constructor also takes the purchase's
     * signature.
     */
    public Purchase(String json) throws JSONException {
        c_4 = new JSONObject(json);
    }

    public boolean isAcknowledged() {
        return c_4.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return c_4.optString("purchaseToken");
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + c_4;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    /** a is the list of purchases held. */
    public static class PurchasesResult {
        public final BillingResult billingResult;
        public final List<Purchase> a;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.a = purchases;
        }
    }
}
