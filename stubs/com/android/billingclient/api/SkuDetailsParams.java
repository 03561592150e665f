// Stand-in for Play Billing's SkuDetailsParams: a is the sku type, b the skus asked for.
package com.android.billingclient.api;

import java.util.ArrayList;

public class SkuDetailsParams {
    public String a;
    public ArrayList<String> b;
}
