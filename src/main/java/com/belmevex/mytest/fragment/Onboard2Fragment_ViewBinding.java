/*
 * Binds an Onboard2Fragment to its view. The constructor looks up nine views and attaches to each
 * of four buttons a click listener that forwards to target.action. It then copies two colors, two
 * drawables and 21 strings into the fragment. The button views are kept in this binding's own
 * fields so that unbind can detach their listeners. unbind nulls the fragment's view fields,
 * removes the listeners and throws if called a second time.
 */
package com.belmevex.mytest.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class Onboard2Fragment_ViewBinding implements Unbinder {
  private Onboard2Fragment target;

  /**
   * The fragment holds no references to the buttons, so these four fields are the only way unbind
   * can reach them.
   */
  private View btnVietnamView;
  private View btnEnglishView;
  private View btnTaiwanView;
  private View btnChineseView;

  @UiThread
  public Onboard2Fragment_ViewBinding(final Onboard2Fragment target, View source) {
    this.target = target;

    // Reused as scratch storage for each button lookup in turn.
    View view;
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    target.card_vietnam = Utils.findRequiredViewAsType(source, R.id.card_vietnam, "field 'card_vietnam'", CardView.class);
    target.tv_vietnam = Utils.findRequiredViewAsType(source, R.id.tv_vietnam, "field 'tv_vietnam'", TextView.class);
    target.card_english = Utils.findRequiredViewAsType(source, R.id.card_english, "field 'card_english'", CardView.class);
    target.tv_english = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tv_english'", TextView.class);
    target.card_taiwan = Utils.findRequiredViewAsType(source, R.id.card_taiwan, "field 'card_taiwan'", CardView.class);
    target.tv_taiwan = Utils.findRequiredViewAsType(source, R.id.tv_taiwan, "field 'tv_taiwan'", TextView.class);
    target.card_chinese = Utils.findRequiredViewAsType(source, R.id.card_chinese, "field 'card_chinese'", CardView.class);
    target.tv_chinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tv_chinese'", TextView.class);
    // Throws if the button is missing; the quoted text names the method that the button was bound
    // for.
    view = Utils.findRequiredView(source, R.id.btn_vietnam, "method 'action'");
    btnVietnamView = view;
    // ButterKnife's debouncing listener drops a click that comes in right after a previous one has
    // been handled, so rapid repeated taps give a single action call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so action can tell the buttons apart by id.
        target.action(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_english, "method 'action'");
    btnEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.action(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_taiwan, "method 'action'");
    btnTaiwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.action(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chinese, "method 'action'");
    btnChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.action(clickedView);
      }
    });
    // Colors, drawables and strings are resolved once, through the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    target.bg_button_green_8 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_8);
    target.bg_button_white_11 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_11);
    target.language = res.getString(R.string.language);
    target.onboard_select_language_vn = res.getString(R.string.onboard_select_language_vn);
    target.onboard_select_language_en = res.getString(R.string.onboard_select_language_en);
    target.onboard_select_language_tw = res.getString(R.string.onboard_select_language_tw);
    target.onboard_select_language_cn = res.getString(R.string.onboard_select_language_cn);
    target.vietnam_vn = res.getString(R.string.vietnam_vn);
    target.vietnam_en = res.getString(R.string.vietnam_en);
    target.vietnam_tw = res.getString(R.string.vietnam_tw);
    target.vietnam_cn = res.getString(R.string.vietnam_cn);
    target.english_vn = res.getString(R.string.english_vn);
    target.english_en = res.getString(R.string.english_en);
    target.english_tw = res.getString(R.string.english_tw);
    target.english_cn = res.getString(R.string.english_cn);
    target.taiwan_vn = res.getString(R.string.taiwan_vn);
    target.taiwan_en = res.getString(R.string.taiwan_en);
    target.taiwan_tw = res.getString(R.string.taiwan_tw);
    target.taiwan_cn = res.getString(R.string.taiwan_cn);
    target.chinese_vn = res.getString(R.string.chinese_vn);
    target.chinese_en = res.getString(R.string.chinese_en);
    target.chinese_tw = res.getString(R.string.chinese_tw);
    target.chinese_cn = res.getString(R.string.chinese_cn);
  }

  @Override
  @CallSuper
  public void unbind() {
    Onboard2Fragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the colors, drawables and strings stay on the fragment.
    target.tv_language = null;
    target.card_vietnam = null;
    target.tv_vietnam = null;
    target.card_english = null;
    target.tv_english = null;
    target.card_taiwan = null;
    target.tv_taiwan = null;
    target.card_chinese = null;
    target.tv_chinese = null;

    // Removing each listener stops the button from keeping the fragment reachable through the
    // captured target.
    btnVietnamView.setOnClickListener(null);
    btnVietnamView = null;
    btnEnglishView.setOnClickListener(null);
    btnEnglishView = null;
    btnTaiwanView.setOnClickListener(null);
    btnTaiwanView = null;
    btnChineseView.setOnClickListener(null);
    btnChineseView = null;
  }
}
