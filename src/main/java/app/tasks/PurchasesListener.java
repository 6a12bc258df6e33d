/*
 * Receives the Play Billing result of a purchases query and passes it, together with the stored
 * Y9_2 owner and W9_2 value, to Y9_2.a for kind 0 or Y9_2.b otherwise.
 */
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.W9_2;
import com.inmobi.media.Y9_2;

import java.util.List;

public final class PurchasesListener implements PurchasesResponseListener {
    public final int kind;
    public final Y9_2 owner;
    public final W9_2 extra;

    public PurchasesListener(Y9_2 owner, W9_2 extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (kind) {
            case 0:
                Y9_2.a(owner, extra, billingResult, list);
                return;
            default:
                Y9_2.b(owner, extra, billingResult, list);
                return;
        }
    }
}
