/*
 * Binds the answer-choice layout to its fragment. It looks up four FrameLayout option buttons,
 * each with a TextView, and the main LinearLayout in the source view and assigns them to the
 * fragment's fields. It also reads colors and drawables from resources into fields. A click on any
 * of the four buttons goes to the fragment's action method with the clicked view, so action must
 * tell the options apart by the view it receives. unbind undoes the view and listener setup and
 * may run only once.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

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

public class ChooseOnlineAnswerFragment_ViewBinding implements Unbinder {
  private ChooseOnlineAnswerFragment target;

  /**
   * These keep the clickable views apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View btn1ClickView;
  private View btn2ClickView;
  private View btn3ClickView;
  private View btn4ClickView;

  public ChooseOnlineAnswerFragment_ViewBinding(final ChooseOnlineAnswerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description if the id is
    // missing from the layout. castView fails if the view is not a FrameLayout. Either way, a
    // layout mismatch shows up when binding rather than later.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'action'");
    target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", FrameLayout.class);
    btn1ClickView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap calls action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action(clicked);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'action'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", FrameLayout.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action(clicked);
      }
    });
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'action'");
    target.btn_3 = Utils.castView(view, R.id.btn_3, "field 'btn_3'", FrameLayout.class);
    btn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action(clicked);
      }
    });
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'action'");
    target.btn_4 = Utils.castView(view, R.id.btn_4, "field 'btn_4'", FrameLayout.class);
    btn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action(clicked);
      }
    });
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);

    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);

    // Colors and drawables are resolved through the source view's context, so they follow its
    // theme and configuration. unbind leaves them on the target.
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
    ChooseOnlineAnswerFragment target = this.target;
    // After the first call, target is null, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    btn3ClickView.setOnClickListener(null);
    btn3ClickView = null;
    btn4ClickView.setOnClickListener(null);
    btn4ClickView = null;
  }
}
