// Stand-in for the Play Billing Library (com.android.billingclient:billing, served by no registry
// here), with only the members the app calls. It answers unpaid: no products, no purchases, and a
// purchase flow that does not start. Only a test may give it purchases, through BillingStandIn.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * What the stand-in store holds: empty, so the app is unpaid. Only a test's own call puts
 * products or purchases here; the app's code never does.
 */
public final class BillingStandIn {
    static final List<ProductDetails> PRODUCTS = new ArrayList<>();
    static final List<Purchase> PURCHASES = new ArrayList<>();

    private BillingStandIn() {
    }

    /** For tests: the products that queryProductDetailsAsync lists. */
    public static synchronized void setProducts(List<ProductDetails> products) {
        PRODUCTS.clear();
        if (products != null) PRODUCTS.addAll(products);
    }

    /** For tests: the purchases that queryPurchasesAsync returns. */
    public static synchronized void setPurchases(List<Purchase> purchases) {
        PURCHASES.clear();
        if (purchases != null) PURCHASES.addAll(purchases);
    }

    /** Back to no products and no purchases. */
    public static synchronized void reset() {
        PRODUCTS.clear();
        PURCHASES.clear();
    }
}
