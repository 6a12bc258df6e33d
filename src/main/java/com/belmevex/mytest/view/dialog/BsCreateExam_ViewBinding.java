/*
 * Fills the create-exam sheet's six view fields from its inflated layout. ButterKnife loads this
 * class by name when BsCreateExam binds in onCreateView, so this constructor runs before
 * onViewCreated reads the fields. findRequiredView throws if an id is missing and castView throws
 * if the view has another type, so each id must exist in the layout with the widget class listed
 * here.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class BsCreateExam_ViewBinding implements Unbinder {
    @UiThread
    public BsCreateExam_ViewBinding(BsCreateExam target, View source) {
        target.card_content = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'card_content'", CardView.class);
        target.linear_type_test = Utils.castView(Utils.findRequiredView(source, R.id.linear_type_test, "field 'linear_type_test'"), R.id.linear_type_test, "field 'linear_type_test'", LinearLayout.class);
        target.tv_full_test = Utils.castView(Utils.findRequiredView(source, R.id.tv_full_test, "field 'tv_full_test'"), R.id.tv_full_test, "field 'tv_full_test'", TextView.class);
        target.tv_mini_test = Utils.castView(Utils.findRequiredView(source, R.id.tv_mini_test, "field 'tv_mini_test'"), R.id.tv_mini_test, "field 'tv_mini_test'", TextView.class);
        target.iv_level = Utils.castView(Utils.findRequiredView(source, R.id.iv_level, "field 'iv_level'"), R.id.iv_level, "field 'iv_level'", ImageView.class);
        target.linear_2 = Utils.castView(Utils.findRequiredView(source, R.id.linear_2, "field 'linear_2'"), R.id.linear_2, "field 'linear_2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
