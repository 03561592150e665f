// Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    public final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** b is the purchase token. */
    public static class Builder {
        public String b;

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(b);
        }
    }
}
