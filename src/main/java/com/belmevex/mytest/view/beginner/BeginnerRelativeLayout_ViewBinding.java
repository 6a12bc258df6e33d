/*
 * ButterKnife binding for BeginnerRelativeLayout. Its constructor looks up the two row containers
 * and the start button in the inflated view, then loads six caption strings from resources,
 * writing each straight into the target's package-private fields. ButterKnife.bind(target, view)
 * finds this class by name and calls this constructor.
 */
package com.belmevex.mytest.view.beginner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class BeginnerRelativeLayout_ViewBinding implements Unbinder {
  @Keep2
  public BeginnerRelativeLayout_ViewBinding(BeginnerRelativeLayout target, View source) {
    // findRequiredView throws when the id is absent from the inflated tree, so a layout without
    // these ids fails here instead of leaving null fields; the quoted field name goes into that
    // error message.
    target.layout_line_1 = Utils.findRequiredViewAsType(source, R.id.layout_line_1, "field 'layout_line_1'", LinearLayout.class);
    target.layout_line_2 = Utils.castView(Utils.findRequiredView(source, R.id.layout_line_2, "field 'layout_line_2'"), R.id.layout_line_2, "field 'layout_line_2'", LinearLayout.class);
    target.btn_start_n5 = Utils.castView(Utils.findRequiredView(source, R.id.btn_start_n5, "field 'btn_start_n5'"), R.id.btn_start_n5, "field 'btn_start_n5'", CardView.class);
    // The strings come from the source view's context, so they follow its resource configuration,
    // such as the locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.what_is_jlpt = res.getString(R.string.what_is_jlpt);
    target.struct_exam = res.getString(R.string.struct_exam);
    target.register_exam = res.getString(R.string.register_exam);
    target.introduce_migii = res.getString(R.string.introduce_migii);
    target.alphabet = res.getString(R.string.alphabet);
    target.theory = res.getString(R.string.theory);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
