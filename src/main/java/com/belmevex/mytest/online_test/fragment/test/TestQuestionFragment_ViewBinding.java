/*
 * Connects a TestQuestionFragment to its inflated layout. The constructor looks up each required
 * view by id in the source tree, casts it to the field's type and assigns it to the fragment.
 * Fourteen views have their clicks routed to the fragment's single action(View) handler, and
 * colors, drawables and strings are copied from resources onto the fragment. unbind() undoes the
 * view side: it clears the fragment's view fields, detaches every click listener and drops the
 * held views. It may run only once per binding.
 */
package com.belmevex.mytest.online_test.fragment.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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

public class TestQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null here means the binding is already
   * cleared and a second unbind() throws.
   */
  private TestQuestionFragment target;

  /**
   * Each of these fields holds a clickable view only so unbind() can detach its listener later.
   * For the cancel, ahead, skip, copy, close and speak buttons, the fragment has no field, so this
   * is the only reference kept.
   */
  private View layoutContentView;

  private View viewChoosingView;

  private View btnPlayAudioView;

  private View btnReloadView;

  private View quickSearchView;

  private View btnSaveQuickSearchView;

  private View btnSearchQuickSearchView;

  private View btnExpandExplainView;

  private View btnCancelExplainView;

  private View btnAheadView;

  private View btnSkipView;

  private View btnCopyQuickSearchView;

  private View btnCloseQuickSearchView;

  private View btnSpeakQuickSearchView;

  /**
   * source must be the root of the inflated fragment layout. Utils.findRequiredView throws if an
   * id is missing, and castView throws if the view is not the expected class. The quoted
   * description is only used in those error messages.
   */
  public TestQuestionFragment_ViewBinding(final TestQuestionFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the action method because this one view feeds both
    // bindings.
    view = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'action'");
    target.layout_content = Utils.castView(view, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    layoutContentView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so action()
    // is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // get a field but no click handler.
    target.layout_scroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layout_scroll'", NestedScrollView.class);
    target.webview_question = Utils.findRequiredViewAsType(source, R.id.webview_question, "field 'webview_question'", WebView.class);
    target.tab_answer = Utils.findRequiredViewAsType(source, R.id.tab_answer, "field 'tab_answer'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_choosing, "field 'view_choosing' and method 'action'");
    // view_choosing is typed as a plain View on the fragment, so it is assigned without a cast.
    target.view_choosing = view;
    viewChoosingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.layout_audio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
    target.btn_play_audio = Utils.castView(view, R.id.btn_play_audio, "field 'btn_play_audio'", ImageView.class);
    btnPlayAudioView = view;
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
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.quick_search, "field 'quick_search' and method 'action'");
    target.quick_search = Utils.castView(view, R.id.quick_search, "field 'quick_search'", RelativeLayout.class);
    quickSearchView = view;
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
    btnSaveQuickSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.pb_quick_search = Utils.findRequiredViewAsType(source, R.id.pb_quick_search, "field 'pb_quick_search'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_search_quick_search, "field 'btn_search_quick_search' and method 'action'");
    target.btn_search_quick_search = Utils.castView(view, R.id.btn_search_quick_search, "field 'btn_search_quick_search'", AppCompatButton.class);
    btnSearchQuickSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // Plain View field with no listener, so there is no cast and no view reference kept for
    // unbind().
    target.view_search_quick_search = Utils.findRequiredView(source, R.id.view_search_quick_search, "field 'view_search_quick_search'");
    target.layout_explain = Utils.findRequiredViewAsType(source, R.id.layout_explain, "field 'layout_explain'", CardView.class);
    target.rl_explain = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rl_explain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_expand_explain, "field 'btn_expand_explain' and method 'action'");
    target.btn_expand_explain = Utils.castView(view, R.id.btn_expand_explain, "field 'btn_expand_explain'", ImageView.class);
    btnExpandExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // This button is bound only to action(); the fragment gets no field for it, and the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.btn_cancel_explain, "method 'action'");
    btnCancelExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ahead, "method 'action'");
    btnAheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'action'");
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_quick_search, "method 'action'");
    btnCopyQuickSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_quick_search, "method 'action'");
    btnCloseQuickSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_speak_quick_search, "method 'action'");
    btnSpeakQuickSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // The context comes from the bound view, so resources resolve against that view's current
    // configuration. The values are read once here, not each time they are used.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Stored as a resolved color int rather than a resource id.
    target.colorGreen_5 = ContextCompat.getColor(context, R.color.colorGreen_5);
    target.ic_play = ContextCompat.getDrawable(context, R.drawable.ic_play);
    target.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause);
    target.ic_mark = ContextCompat.getDrawable(context, R.drawable.ic_mark);
    target.ic_unmark = ContextCompat.getDrawable(context, R.drawable.ic_unmark);
    target.bg_button_green_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_10);
    // Only the resource text is stored here; any formatting of these strings happens where the
    // fragment uses them.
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

  /**
   * Call at most once, after the views are no longer needed; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    TestQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a failure later in this method leaves the binding
    // marked as cleared.
    this.target = null;

    // Only the view fields are reset; the color, drawable and string fields set in the constructor
    // stay on the fragment.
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

    // Each anonymous listener captures the fragment. Removing it breaks the view-to-fragment
    // reference, then the held view is dropped.
    layoutContentView.setOnClickListener(null);
    layoutContentView = null;
    viewChoosingView.setOnClickListener(null);
    viewChoosingView = null;
    btnPlayAudioView.setOnClickListener(null);
    btnPlayAudioView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
    quickSearchView.setOnClickListener(null);
    quickSearchView = null;
    btnSaveQuickSearchView.setOnClickListener(null);
    btnSaveQuickSearchView = null;
    btnSearchQuickSearchView.setOnClickListener(null);
    btnSearchQuickSearchView = null;
    btnExpandExplainView.setOnClickListener(null);
    btnExpandExplainView = null;
    btnCancelExplainView.setOnClickListener(null);
    btnCancelExplainView = null;
    btnAheadView.setOnClickListener(null);
    btnAheadView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    btnCopyQuickSearchView.setOnClickListener(null);
    btnCopyQuickSearchView = null;
    btnCloseQuickSearchView.setOnClickListener(null);
    btnCloseQuickSearchView = null;
    btnSpeakQuickSearchView.setOnClickListener(null);
    btnSpeakQuickSearchView = null;
  }
}
