/*
 * Connects the views, click handlers and resources of a RouteQuestionFragment layout to that
 * fragment's fields, following the ButterKnife Unbinder contract. The constructor runs on the UI
 * thread once the layout exists. It looks up each required view by id and casts it to the field's
 * type. For 14 clickable views it attaches a debouncing listener that forwards to target.action,
 * and keeps each such view in its own view7f field. It then reads one color, five drawables and
 * ten strings into the target. unbind nulls the 24 view fields and removes the listeners; it may
 * run at most once, as a second call throws.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class RouteQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null here marks the bindings as cleared, which is what makes a
   * repeated unbind throw.
   */
  private RouteQuestionFragment target;

  /**
   * Each view7f field keeps a clickable view so unbind can detach its listener. Six of them,
   * including the btn_ahead and btn_skip views, have no field on the target, so these fields are
   * the only references kept to them.
   */
  private View view7f0a0250;

  private View view7f0a053d;

  private View view7f0a00ec;

  private View view7f0a00f4;

  private View view7f0a032b;

  private View view7f0a00fa;

  private View view7f0a00fc;

  private View view7f0a00cb;

  private View view7f0a00ba;

  private View view7f0a00b2;

  private View view7f0a0102;

  private View view7f0a00c1;

  private View view7f0a00bd;

  private View view7f0a0104;

  @UiThread
  public RouteQuestionFragment_ViewBinding(final RouteQuestionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method, so the message shows which binding failed. castView likewise throws if the view is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'action'");
    target.layout_content = Utils.castView(view, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    view7f0a0250 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap does not run action twice. Every listener here passes the
    // clicked view to the same target.action method, so that one method receives clicks from all
    // 14 views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Views that the fragment only reads or changes, and that are not clicked, are found and cast
    // in one findRequiredViewAsType call and are not kept by the binding.
    target.layout_scroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layout_scroll'", NestedScrollView.class);
    target.webview_question = Utils.findRequiredViewAsType(source, R.id.webview_question, "field 'webview_question'", WebView.class);
    target.tab_answer = Utils.findRequiredViewAsType(source, R.id.tab_answer, "field 'tab_answer'", TabLayout.class);
    // view_pager is bound as CustomViewPager, so the view in the layout must be that class or the
    // cast throws.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_choosing, "field 'view_choosing' and method 'action'");
    // view_choosing is stored as a plain View, so no cast is needed.
    target.view_choosing = view;
    view7f0a053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_audio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
    target.btn_play_audio = Utils.castView(view, R.id.btn_play_audio, "field 'btn_play_audio'", ImageView.class);
    view7f0a00ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.seek_audio = Utils.findRequiredViewAsType(source, R.id.seek_audio, "field 'seek_audio'", SeekBar.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    view7f0a00f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.quick_search, "field 'quick_search' and method 'action'");
    target.quick_search = Utils.castView(view, R.id.quick_search, "field 'quick_search'", RelativeLayout.class);
    view7f0a032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_word_quick_search = Utils.findRequiredViewAsType(source, R.id.tv_word_quick_search, "field 'tv_word_quick_search'", TextView.class);
    target.tv_mean_quick_search = Utils.findRequiredViewAsType(source, R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_quick_search, "field 'btn_save_quick_search' and method 'action'");
    target.btn_save_quick_search = Utils.castView(view, R.id.btn_save_quick_search, "field 'btn_save_quick_search'", ImageView.class);
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.pb_quick_search = Utils.findRequiredViewAsType(source, R.id.pb_quick_search, "field 'pb_quick_search'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_search_quick_search, "field 'btn_search_quick_search' and method 'action'");
    target.btn_search_quick_search = Utils.castView(view, R.id.btn_search_quick_search, "field 'btn_search_quick_search'", AppCompatButton.class);
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Like view_choosing, this view is bound as a plain View without a cast.
    target.view_search_quick_search = Utils.findRequiredView(source, R.id.view_search_quick_search, "field 'view_search_quick_search'");
    target.layout_explain = Utils.findRequiredViewAsType(source, R.id.layout_explain, "field 'layout_explain'", CardView.class);
    target.rl_explain = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rl_explain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_expand_explain, "field 'btn_expand_explain' and method 'action'");
    target.btn_expand_explain = Utils.castView(view, R.id.btn_expand_explain, "field 'btn_expand_explain'", ImageView.class);
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // From here on the views only get a click listener and have no target field, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.btn_cancel_explain, "method 'action'");
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ahead, "method 'action'");
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'action'");
    view7f0a0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_quick_search, "method 'action'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_quick_search, "method 'action'");
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_speak_quick_search, "method 'action'");
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Resources are read once at bind time from the source view's context. ContextCompat supplies
    // the color and drawables across API levels, while the strings come straight from Resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorGreen_5 = ContextCompat.getColor(context, R.color.colorGreen_5);
    target.ic_play = ContextCompat.getDrawable(context, R.drawable.ic_play);
    target.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause);
    target.ic_mark = ContextCompat.getDrawable(context, R.drawable.ic_mark);
    target.ic_unmark = ContextCompat.getDrawable(context, R.drawable.ic_unmark);
    target.bg_button_green_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_10);
    target.question_number = res.getString(R.string.question_number);
    target.language = res.getString(R.string.language);
    target.explain = res.getString(R.string.explain);
    target.vocabulary_2 = res.getString(R.string.vocabulary_2);
    target.grammar_2 = res.getString(R.string.grammar_2);
    target.paragraph = res.getString(R.string.paragraph);
    target.subtitle = res.getString(R.string.subtitle);
    target.translation = res.getString(R.string.translation);
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connection = res.getString(R.string.no_connection);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the field can be cleared before the work below. A second call
    // then finds null and throws instead of touching released views.
    RouteQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled here; the color, drawables and strings set at bind time stay on
    // the fragment.
    target.layout_content = null;
    target.layout_scroll = null;
    target.webview_question = null;
    target.tab_answer = null;
    target.view_pager = null;
    target.view_choosing = null;
    target.layout_audio = null;
    target.btn_play_audio = null;
    target.tv_current = null;
    target.tv_duration = null;
    target.seek_audio = null;
    target.tv_error = null;
    target.btn_reload = null;
    target.pb_loading = null;
    target.quick_search = null;
    target.tv_word_quick_search = null;
    target.tv_mean_quick_search = null;
    target.btn_save_quick_search = null;
    target.pb_quick_search = null;
    target.btn_search_quick_search = null;
    target.view_search_quick_search = null;
    target.layout_explain = null;
    target.rl_explain = null;
    target.btn_expand_explain = null;

    // Removing each listener means the views no longer reference the fragment through the
    // anonymous listeners. Each field is then nulled so the binding holds no views either.
    view7f0a0250.setOnClickListener(null);
    view7f0a0250 = null;
    view7f0a053d.setOnClickListener(null);
    view7f0a053d = null;
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;
    view7f0a032b.setOnClickListener(null);
    view7f0a032b = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
  }
}
