// Stand-in for Play Billing's BillingFlowParams: a is the product to buy; b to f are the flow's options.
package com.android.billingclient.api;

public class BillingFlowParams {
    public SkuDetails a;
    public String b;
    public String c;
    public boolean d;
    public int e;
    public String f;
}
