package billing;

import android.content.Context;

import java.util.ArrayList;

/**
 * Logs Play purchases as app events (the Facebook SDK's InAppPurchaseActivityLifecycleTracker).
 * service is the bound billing service: billing is not served here, so it stays null and there is
 * never a purchase to log.
 */
public final class PurchaseTracker {
    public static Object service;

    private PurchaseTracker() {
    }

    public static void trackPurchases(Context context, ArrayList<?> purchases, boolean subscription) {
        // Nothing to log: the billing stand-in reports no purchases.
    }
}
