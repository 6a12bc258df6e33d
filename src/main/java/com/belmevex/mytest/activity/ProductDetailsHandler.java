/*
 * Acts both as a billing product-details listener and as a Command, with mode choosing the branch
 * and the type that obj must have. As a listener it receives the in-app product details, then
 * starts a second query for 41 subscription products and hands the in-app list to the next
 * callback, so both results meet there. Mode 0 works through a BillingSetupListener2 and its
 * BaseActivity's billingClient. Any other mode works through a BillingSetupListener and its
 * MainActivity's billingClient2. As a Command it logs a popup-click event and calls the activity's
 * handleAction.
 */
package com.belmevex.mytest.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.callback2.Command;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsHandler implements ProductDetailsResponseListener, Command {
    /**
     * Picks the branch: 0 versus any other value in onProductDetailsResponse, 1 versus any other
     * value in execute; ProductQueryTask creates handlers with 0 and 2.
     */
    public final int mode;
    /**
     * Its runtime type must match mode, since each branch casts it without checking; a mismatch
     * throws ClassCastException.
     */
    public final Object obj;

    public ProductDetailsHandler(Object obj, int mode) {
        this.mode = mode;
        this.obj = obj;
    }

    // Once the in-app products are known, the subscription products are queried next
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        // The subscription query is sent whatever billingResult reports, and list is forwarded as
        // received, even when empty.
        switch (mode) {
            case 0:
                BillingSetupListener2 billingSetupListener2 = (BillingSetupListener2) this.obj;
                BaseActivity baseActivity = billingSetupListener2.activity;
                // Five fixed subscription IDs go in first, then 36 sale variants, for 41 products
                // in a single query.
                ArrayList arrayList = new ArrayList();
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId("mytest_jlpt_pre_1month_auto").setProductType("subs").build();
                arrayList.add(product);
                QueryProductDetailsParams.Product product2 = QueryProductDetailsParams.Product.newBuilder().setProductId("mytest_jlpt_pre_3months").setProductType("subs").build();
                arrayList.add(product2);
                QueryProductDetailsParams.Product product3 = QueryProductDetailsParams.Product.newBuilder().setProductId("mytest_jlpt_pre_6months").setProductType("subs").build();
                arrayList.add(product3);
                QueryProductDetailsParams.Product product4 = QueryProductDetailsParams.Product.newBuilder().setProductId("mytest_jlpt_pre_1year").setProductType("subs").build();
                arrayList.add(product4);
                QueryProductDetailsParams.Product product5 = QueryProductDetailsParams.Product.newBuilder().setProductId("mytest_jlpt_pre_1year_sale70_auto").setProductType("subs").build();
                arrayList.add(product5);
                // j runs from 1 to 9, giving suffixes 10 through 90 for each of four plans; for
                // example, j = 3 adds mytest_jlpt_pre_3months_sale30 among others.
                for (int j = 1; j < 10; j++) {
                    QueryProductDetailsParams.Product product6 = QueryProductDetailsParams.Product.newBuilder().setProductId("mytest_jlpt_pre_1month_auto_sale" + (j * 10)).setProductType("subs").build();
                    arrayList.add(product6);
                    QueryProductDetailsParams.Product product7 = QueryProductDetailsParams.Product.newBuilder().setProductId("mytest_jlpt_pre_3months_sale" + (j * 10)).setProductType("subs").build();
                    arrayList.add(product7);
                    QueryProductDetailsParams.Product product8 = QueryProductDetailsParams.Product.newBuilder().setProductId("mytest_jlpt_pre_6months_sale" + (j * 10)).setProductType("subs").build();
                    arrayList.add(product8);
                    QueryProductDetailsParams.Product product9 = QueryProductDetailsParams.Product.newBuilder().setProductId("mytest_jlpt_pre_1year_sale" + (j * 10)).setProductType("subs").build();
                    arrayList.add(product9);
                }
                QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(arrayList).build();
                // The in-app list received here travels with the new listener, so
                // ActivityCallbackHandler gets the subscription results alongside the earlier
                // in-app details.
                baseActivity.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ActivityCallbackHandler(baseActivity, list));
                return;
            default:
                // Reached for every mode other than 0, including the 2 passed by ProductQueryTask;
                // it builds the same 41 subscription products for MainActivity's separate client.
                BillingSetupListener billingSetupListener = (BillingSetupListener) this.obj;
                MainActivity mainActivity = billingSetupListener.activity;
                ArrayList arrayList2 = new ArrayList();
                QueryProductDetailsParams.Product.Builder newBuilder = QueryProductDetailsParams.Product.newBuilder();
                QueryProductDetailsParams.Product build = newBuilder.setProductId("mytest_jlpt_pre_1month_auto").setProductType("subs").build();
                arrayList2.add(build);
                QueryProductDetailsParams.Product.Builder newBuilder2 = QueryProductDetailsParams.Product.newBuilder();
                QueryProductDetailsParams.Product build2 = newBuilder2.setProductId("mytest_jlpt_pre_3months").setProductType("subs").build();
                arrayList2.add(build2);
                QueryProductDetailsParams.Product.Builder newBuilder3 = QueryProductDetailsParams.Product.newBuilder();
                QueryProductDetailsParams.Product build3 = newBuilder3.setProductId("mytest_jlpt_pre_6months").setProductType("subs").build();
                arrayList2.add(build3);
                QueryProductDetailsParams.Product.Builder newBuilder4 = QueryProductDetailsParams.Product.newBuilder();
                QueryProductDetailsParams.Product build4 = newBuilder4.setProductId("mytest_jlpt_pre_1year").setProductType("subs").build();
                arrayList2.add(build4);
                QueryProductDetailsParams.Product.Builder newBuilder5 = QueryProductDetailsParams.Product.newBuilder();
                QueryProductDetailsParams.Product build5 = newBuilder5.setProductId("mytest_jlpt_pre_1year_sale70_auto").setProductType("subs").build();
                arrayList2.add(build5);
                // This is the same loop as in mode 0: i3 * 10 gives the sale suffixes 10 to 90 for
                // each of the four plans.
                for (int i3 = 1; i3 < 10; i3++) {
                    QueryProductDetailsParams.Product.Builder newBuilder6 = QueryProductDetailsParams.Product.newBuilder();
                    QueryProductDetailsParams.Product build6 = newBuilder6.setProductId("mytest_jlpt_pre_1month_auto_sale" + (i3 * 10)).setProductType("subs").build();
                    arrayList2.add(build6);
                    QueryProductDetailsParams.Product.Builder newBuilder7 = QueryProductDetailsParams.Product.newBuilder();
                    QueryProductDetailsParams.Product build7 = newBuilder7.setProductId("mytest_jlpt_pre_3months_sale" + (i3 * 10)).setProductType("subs").build();
                    arrayList2.add(build7);
                    QueryProductDetailsParams.Product.Builder newBuilder8 = QueryProductDetailsParams.Product.newBuilder();
                    QueryProductDetailsParams.Product build8 = newBuilder8.setProductId("mytest_jlpt_pre_6months_sale" + (i3 * 10)).setProductType("subs").build();
                    arrayList2.add(build8);
                    QueryProductDetailsParams.Product.Builder newBuilder9 = QueryProductDetailsParams.Product.newBuilder();
                    QueryProductDetailsParams.Product build9 = newBuilder9.setProductId("mytest_jlpt_pre_1year_sale" + (i3 * 10)).setProductType("subs").build();
                    arrayList2.add(build9);
                }
                QueryProductDetailsParams queryProductDetailsParams2 = QueryProductDetailsParams.newBuilder().setProductList(arrayList2).build();
                // ProductDetailsCallback is the listener for the subscription answer and is built
                // with the in-app list from this response.
                mainActivity.billingClient2.queryProductDetailsAsync(queryProductDetailsParams2, new ProductDetailsCallback(mainActivity, list, 2));
                return;
        }
    }

    @Override
    public final void execute() {
        MainActivity mainActivity;
        // Mode 1 expects an ActivityImageTarget in obj and every other mode an
        // ActivityBackgroundTarget; both log the same event name with a null bundle.
        switch (mode) {
            case 1:
                mainActivity = ((ActivityImageTarget) this.obj).activity;
                mainActivity.logFirebaseEvent(null, "Event_Tet_Popup_click");
                break;
            default:
                mainActivity = ((ActivityBackgroundTarget) this.obj).activity;
                mainActivity.logFirebaseEvent(null, "Event_Tet_Popup_click");
                break;
        }
        // Runs after the event is logged, whichever target supplied the activity.
        mainActivity.handleAction();
    }
}
