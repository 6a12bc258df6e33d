/*
 * Fills the quit-practice sheet's four view fields from its inflated layout. ButterKnife finds
 * this class from the target's name with the _ViewBinding suffix and calls this constructor when
 * BottomSheetQuitPractice binds its view in onViewCreated.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class BottomSheetQuitPractice_ViewBinding implements Unbinder {
    @UiThread
    public BottomSheetQuitPractice_ViewBinding(BottomSheetQuitPractice target, View source) {
        // Each lookup throws if its id is missing from the inflated layout or the view there is
        // not of the listed type, so all four ids must stay in that layout with these widget
        // classes.
        target.iv_wrong = Utils.findRequiredViewAsType(source, R.id.iv_wrong, "field 'iv_wrong'", ImageView.class);
        target.btn_continue = Utils.castView(Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue'"), R.id.btn_continue, "field 'btn_continue'", CardView.class);
        target.card_parent = Utils.castView(Utils.findRequiredView(source, R.id.card_parent, "field 'card_parent'"), R.id.card_parent, "field 'card_parent'", CardView.class);
        target.tv_leave = Utils.castView(Utils.findRequiredView(source, R.id.tv_leave, "field 'tv_leave'"), R.id.tv_leave, "field 'tv_leave'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
