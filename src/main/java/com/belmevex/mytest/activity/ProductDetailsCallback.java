/*
 * Serves as two callbacks that share one list of items. As an enable listener it writes the list
 * as JSON to a local file and, if the write succeeds, posts the matching home-section event; the
 * type picks vocabulary or question data. As a billing product-details listener it passes the list
 * and the returned details to a ProductUiTask on the UI thread.
 */
package com.belmevex.mytest.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.HomeSection;
import app.callback2.EnabledListener;
import com.belmevex.mytest.utils.AppHelpers;

public final class ProductDetailsCallback implements EnabledListener, ProductDetailsResponseListener {
    public final int type;
    public final MainActivity activity;
    public final List products;

    public ProductDetailsCallback(MainActivity activity, List products, int type) {
        this.type = type;
        this.activity = activity;
        this.products = products;
    }

    @Override
    public void onEnabled(boolean isEnabled) {
        switch (type) {
            case 0:
                if (isEnabled) {
                    // An empty list is written as an empty string instead of JSON text, which
                    // blanks the file. The event is posted only when the write reports success.
                    String vocabJsonObject = products.isEmpty() ? "" : AppHelpers.toJson(products);
                    if (DialogHelper.writeTextFile(activity, "my_vocab.json", vocabJsonObject))
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
                }
                break;

            default:
                if (isEnabled) {
                    String vocabJsonObject = products.isEmpty() ? "" : AppHelpers.toJson(products);
                    if (DialogHelper.writeTextFile(activity, "my_questionId.json", vocabJsonObject))
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_QUESTION));
                }
                break;
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        // The billing result is ignored, and the task always gets type 0 whatever this callback's
        // own type is.
        activity.runOnUiThread(new ProductUiTask(activity, products, list, 0));
    }
}
