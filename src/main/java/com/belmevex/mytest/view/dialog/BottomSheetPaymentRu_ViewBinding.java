/*
 * Fills the five views and three strings of a BottomSheetPaymentRu from its inflated layout. Each
 * view is looked up by id and cast to the field's type, then the strings are read from the source
 * context's resources.
 */
package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class BottomSheetPaymentRu_ViewBinding implements Unbinder {
    @UiThread
    public BottomSheetPaymentRu_ViewBinding(BottomSheetPaymentRu target, View source) {
        // A missing id or a view of another type makes the lookup throw with the quoted field
        // description, so the layout must contain all five ids.
        target.relative_parent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'relative_parent'", RelativeLayout.class);
        target.rv_question = Utils.castView(Utils.findRequiredView(source, R.id.rv_question, "field 'rv_question'"), R.id.rv_question, "field 'rv_question'", RecyclerView.class);
        target.card_content = Utils.castView(Utils.findRequiredView(source, R.id.card_content, "field 'card_content'"), R.id.card_content, "field 'card_content'", CardView.class);
        target.btn_send_message = Utils.castView(Utils.findRequiredView(source, R.id.btn_send_message, "field 'btn_send_message'"), R.id.btn_send_message, "field 'btn_send_message'", CardView.class);
        target.btn_cancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'"), R.id.btn_cancel, "field 'btn_cancel'", ImageView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // These three strings become the two group titles and the single row value that
        // BottomSheetPaymentRu builds in onViewCreated.
        target.title_payment_ru_1 = res.getString(R.string.title_payment_ru_1);
        target.title_payment_ru_3 = res.getString(R.string.title_payment_ru_3);
        target.title_payment_ru_4 = res.getString(R.string.title_payment_ru_4);
    }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
