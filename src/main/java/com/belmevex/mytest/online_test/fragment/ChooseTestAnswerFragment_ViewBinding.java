/*
 * Binds ChooseTestAnswerFragment's annotated fields to an inflated layout. It looks up each
 * required view by id and casts it to the field's type, and it gives each of the four buttons a
 * click listener that calls the fragment's action method. It also resolves the colors and
 * drawables from the layout's context. unbind undoes this by nulling the view fields and removing
 * the listeners, and it throws if the bindings were already cleared.
 */
package com.belmevex.mytest.online_test.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class ChooseTestAnswerFragment_ViewBinding implements Unbinder {
  private ChooseTestAnswerFragment target;

  /**
   * These four fields keep the button references so unbind can still detach their listeners after
   * the target's fields are nulled.
   */
  private View view7f0a00be;

  private View view7f0a00bf;

  private View view7f0a00c0;

  private View view7f0a00c1;

  public ChooseTestAnswerFragment_ViewBinding(final ChooseTestAnswerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'action'");
    target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", FrameLayout.class);
    view7f0a00be = view;
    // The debouncing listener drops a click that follows another too closely. It passes the tapped
    // view to action, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'action'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", FrameLayout.class);
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'action'");
    target.btn_3 = Utils.castView(view, R.id.btn_3, "field 'btn_3'", FrameLayout.class);
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'action'");
    target.btn_4 = Utils.castView(view, R.id.btn_4, "field 'btn_4'", FrameLayout.class);
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    // Colors and drawables are read once, when binding, through ContextCompat, which picks the
    // suitable platform call for the running API level.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    target.colorBackGroundJlptTest = ContextCompat.getColor(context, R.color.colorBackGroundJlptTest);
    target.bg_button_green_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_2);
    target.bg_button_red = ContextCompat.getDrawable(context, R.drawable.bg_button_red);
    target.bg_button_yellow = ContextCompat.getDrawable(context, R.drawable.bg_button_yellow);
    target.bg_button_white_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_2);
  }

  @Override
  public void unbind() {
    ChooseTestAnswerFragment target = this.target;
    // target is cleared before the fields, so a second call fails here rather than touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_1 = null;
    target.tv_1 = null;
    target.btn_2 = null;
    target.tv_2 = null;
    target.btn_3 = null;
    target.tv_3 = null;
    target.btn_4 = null;
    target.tv_4 = null;
    target.layout_main = null;

    // The listeners are removed through the stored button references, because the target's button
    // fields were nulled above.
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
  }
}
