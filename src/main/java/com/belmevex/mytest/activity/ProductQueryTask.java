/*
 * A Runnable that mode steers three ways. Mode 0, posted by BillingSetupListener2 after a
 * successful setup, marks the BaseActivity's billing as started and asks its billingClient for ten
 * in-app products. That answer goes to ProductDetailsHandler mode 0, which chains the subscription
 * query. Mode 1 only calls onIndex(1) on a MainActivity's recommendCallback. Any other mode
 * repeats the mode 0 work for a BillingSetupListener's MainActivity on billingClient2 and also
 * requests its current in-app purchases.
 */
package com.belmevex.mytest.activity;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;

public final class ProductQueryTask implements Runnable {
    public final int mode;
    /**
     * Cast per mode to BillingSetupListener2, MainActivity or BillingSetupListener; a wrong type
     * throws ClassCastException.
     */
    public final Object target;

    public ProductQueryTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        QueryProductDetailsParams build;
        switch (mode) {
            case 0:
                BillingSetupListener2 billingSetupListener2 = (BillingSetupListener2) this.target;
                BaseActivity baseActivity = billingSetupListener2.activity;
                // Set before the query is sent; BillingSetupListener2 sets it back to false when
                // the service disconnects.
                baseActivity.billingStarted = true;
                ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
                QueryProductDetailsParams.Product.Builder param = QueryProductDetailsParams.Product.newBuilder();
                QueryProductDetailsParams.Product product = param.setProductId("mytest_jlpt_pre_lifetime").setProductType("inapp").build();
                arrayList.add(product);
                // The base lifetime ID plus i * 10 for i = 1 to 9, so i = 5 gives
                // mytest_jlpt_pre_lifetime_sale50, for ten products in total.
                for (int i = 1; i < 10; i++) {
                    param = QueryProductDetailsParams.Product.newBuilder();
                    product = param.setProductId("mytest_jlpt_pre_lifetime_sale" + (i * 10)).setProductType("inapp").build();
                    arrayList.add(product);
                }
                build = QueryProductDetailsParams.newBuilder().setProductList(arrayList).build();
                baseActivity.billingClient.queryProductDetailsAsync(build, new ProductDetailsHandler(billingSetupListener2, 0));
                return;
            case 1:
                ((MainActivity) this.target).recommendCallback.onIndex(1);
                return;
            default:
                BillingSetupListener billingSetupListener = (BillingSetupListener) this.target;
                MainActivity mainActivity = billingSetupListener.activity;
                mainActivity.billingConnected = true;
                ArrayList<QueryProductDetailsParams.Product> arrayList2 = new ArrayList<>();
                QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
                QueryProductDetailsParams.Product product2 = builder.setProductId("mytest_jlpt_pre_lifetime").setProductType("inapp").build();
                arrayList2.add(product2);
                for (int i = 1; i < 10; i++) {
                    builder = QueryProductDetailsParams.Product.newBuilder();
                    product2 = builder.setProductId("mytest_jlpt_pre_lifetime_sale" + (i * 10)).setProductType("inapp").build();
                    arrayList2.add(product2);
                }
                build = QueryProductDetailsParams.newBuilder().setProductList(arrayList2).build();
                // Mode 2 falls into ProductDetailsHandler's default branch, which chains the
                // subscription query on billingClient2.
                mainActivity.billingClient2.queryProductDetailsAsync(build, new ProductDetailsHandler(billingSetupListener, 2));
                if (mainActivity.billingClient2 != null) {
                    // Sent right after the details query without waiting on it, so the two answers
                    // can arrive in either order.
                    mainActivity.billingClient2.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new MainActivityCallback2(mainActivity, 21));
                }
                return;
        }
    }
}
