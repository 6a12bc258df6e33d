/*
 * Wires a QuestionHistorySplitFragment to its inflated layout. The constructor looks up each
 * required view under a root view, checks its type and stores it in the fragment's fields. It
 * attaches a click listener to each clickable view and resolves several colors into the fragment.
 * Every listener sends its clicks to the fragment's single action(View) method. The binding keeps
 * its own reference to each clickable view so that unbind can detach the listeners and null the
 * fragment's view fields; unbind may run only once, after construction succeeds.
 */
package com.belmevex.mytest.fragment.history;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the bound fragment and one View reference per clickable control; these references exist so
 * unbind can reach views, such as btn_skip or btn_ahead, that the fragment does not keep itself.
 */
public class QuestionHistorySplitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which makes this field the already-cleared flag.
   */
  private QuestionHistorySplitFragment target;

  /**
   * Each viewXxx field is either the same object stored on the fragment or the only reference to a
   * click-only control; unbind resets every one to null.
   */
  public View viewLayoutContent;

  public View viewBtn1;

  public View viewBtn2;

  public View viewBtn3;

  public View viewBtn4;

  public View viewBtnPlayAudio;

  public View viewBtnReload;

  public View viewQuickSearch;

  public View viewBtnSaveQuickSearch;

  public View viewBtnSearchQuickSearch;

  public View viewBtnExpandExplain;

  public View viewBtnCancelExplain;

  public View viewBtnAhead;

  public View viewBtnSkip;

  public View viewBtnCopyQuickSearch;

  public View viewBtnCloseQuickSearch;

  public View viewBtnSpeakQuickSearch;

  /**
   * Binds in a fixed top-to-bottom order, and source must be the inflated root containing all
   * these ids. findRequiredView throws IllegalStateException when an id is absent under source,
   * and castView throws when the view has another type; the quoted description appears in the
   * message. A failure stops the constructor partway, so fields bound earlier stay set on the
   * fragment while no binding object exists to unbind them.
   */
  public QuestionHistorySplitFragment_ViewBinding(final QuestionHistorySplitFragment target,
      View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: find, cast into the fragment field, keep the raw view
    // for unbind, then attach a listener that forwards to action.
    view = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'action'");
    target.layout_content = Utils.castView(view, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    viewLayoutContent = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$LayoutContentClickListener(target));
    // Non-clickable fields are found and cast in one nested call and need no reference on the
    // binding, since they get no listener.
    target.webview_question = Utils.castView(Utils.findRequiredView(source, R.id.webview_question, "field 'webview_question'"), R.id.webview_question, "field 'webview_question'", WebView.class);
    target.tab_answer = Utils.castView(Utils.findRequiredView(source, R.id.tab_answer, "field 'tab_answer'"), R.id.tab_answer, "field 'tab_answer'", TabLayout.class);
    target.view_touch_explain = Utils.castView(Utils.findRequiredView(source, R.id.view_touch_explain, "field 'view_touch_explain'"), R.id.view_touch_explain, "field 'view_touch_explain'", FrameLayout.class);
    target.webview_answer = Utils.castView(Utils.findRequiredView(source, R.id.webview_answer, "field 'webview_answer'"), R.id.webview_answer, "field 'webview_answer'", WebView.class);
    // line_content is stored as a plain View, so only its presence is checked, not its type.
    target.line_content = Utils.findRequiredView(source, R.id.line_content, "field 'line_content'");
    // The result is not kept; the call still checks that the view exists and has this type.
    Utils.castView(Utils.findRequiredView(source, R.id.view_answer, "field 'view_answer'"), R.id.view_answer, "field 'view_answer'", LinearLayout.class);
    // The four answer buttons are FrameLayouts, each paired with a TextView; all four send clicks
    // to the same action method and differ only in the view passed.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'action'");
    target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", FrameLayout.class);
    viewBtn1 = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$Btn1ClickListener(target));
    target.tv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'action'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", FrameLayout.class);
    viewBtn2 = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$Btn2ClickListener(target));
    target.tv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'action'");
    target.btn_3 = Utils.castView(view, R.id.btn_3, "field 'btn_3'", FrameLayout.class);
    viewBtn3 = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$Btn3ClickListener(target));
    target.tv_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'action'");
    target.btn_4 = Utils.castView(view, R.id.btn_4, "field 'btn_4'", FrameLayout.class);
    viewBtn4 = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$Btn4ClickListener(target));
    target.tv_4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);
    target.img_status = Utils.castView(Utils.findRequiredView(source, R.id.img_status, "field 'img_status'"), R.id.img_status, "field 'img_status'", ImageView.class);
    target.layout_audio = Utils.castView(Utils.findRequiredView(source, R.id.layout_audio, "field 'layout_audio'"), R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
    // btn_play_audio is clickable, while tv_current, tv_duration and seek_audio next to it are
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
    target.btn_play_audio = Utils.castView(view, R.id.btn_play_audio, "field 'btn_play_audio'", ImageView.class);
    viewBtnPlayAudio = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$PlayAudioClickListener(target));
    target.tv_current = Utils.castView(Utils.findRequiredView(source, R.id.tv_current, "field 'tv_current'"), R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.seek_audio = Utils.castView(Utils.findRequiredView(source, R.id.seek_audio, "field 'seek_audio'"), R.id.seek_audio, "field 'seek_audio'", SeekBar.class);
    target.view_holder = Utils.castView(Utils.findRequiredView(source, R.id.view_holder, "field 'view_holder'"), R.id.view_holder, "field 'view_holder'", LinearLayout.class);
    target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
    // btn_reload is bound as a TextView; its clicks also go to action.
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    viewBtnReload = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$ReloadClickListener(target));
    target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    // The quick_search container itself is clickable, separately from the buttons inside it.
    view = Utils.findRequiredView(source, R.id.quick_search, "field 'quick_search' and method 'action'");
    target.quick_search = Utils.castView(view, R.id.quick_search, "field 'quick_search'", RelativeLayout.class);
    viewQuickSearch = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$QuickSearchClickListener(target));
    target.tv_word_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_word_quick_search, "field 'tv_word_quick_search'"), R.id.tv_word_quick_search, "field 'tv_word_quick_search'", TextView.class);
    target.tv_mean_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'"), R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_quick_search, "field 'btn_save_quick_search' and method 'action'");
    target.btn_save_quick_search = Utils.castView(view, R.id.btn_save_quick_search, "field 'btn_save_quick_search'", ImageView.class);
    viewBtnSaveQuickSearch = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$SaveQuickSearchClickListener(target));
    target.pb_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.pb_quick_search, "field 'pb_quick_search'"), R.id.pb_quick_search, "field 'pb_quick_search'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_search_quick_search, "field 'btn_search_quick_search' and method 'action'");
    // Cast to AppCompatButton, so a view of any other type under this id fails in castView.
    target.btn_search_quick_search = Utils.castView(view, R.id.btn_search_quick_search, "field 'btn_search_quick_search'", AppCompatButton.class);
    viewBtnSearchQuickSearch = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$SearchQuickSearchClickListener(target));
    // Like line_content, this field is stored untyped.
    target.view_search_quick_search = Utils.findRequiredView(source, R.id.view_search_quick_search, "field 'view_search_quick_search'");
    target.layout_explain = Utils.castView(Utils.findRequiredView(source, R.id.layout_explain, "field 'layout_explain'"), R.id.layout_explain, "field 'layout_explain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_expand_explain, "field 'btn_expand_explain' and method 'action'");
    target.btn_expand_explain = Utils.castView(view, R.id.btn_expand_explain, "field 'btn_expand_explain'", ImageView.class);
    viewBtnExpandExplain = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$ExpandExplainClickListener(target));
    // From here on, controls are bound for clicks only. The fragment gets no field for them, so
    // the binding's viewXxx references are the only way unbind can reach and detach them.
    view = Utils.findRequiredView(source, R.id.btn_cancel_explain, "method 'action'");
    viewBtnCancelExplain = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$CancelExplainClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_ahead, "method 'action'");
    viewBtnAhead = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$AheadClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'action'");
    viewBtnSkip = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$SkipClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_copy_quick_search, "method 'action'");
    viewBtnCopyQuickSearch = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$CopyQuickSearchClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_close_quick_search, "method 'action'");
    viewBtnCloseQuickSearch = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$CloseQuickSearchClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_speak_quick_search, "method 'action'");
    viewBtnSpeakQuickSearch = view;
    view.setOnClickListener(new QuestionHistorySplitFragment_ViewBinding$SpeakQuickSearchClickListener(target));

    // Colors are read through the root view's context.
    Context context = source.getContext();
    // The resolved color is not kept.
    ContextCompat.getColor(context, R.color.colorGreen_5);
    target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    // colorBackground takes R.color.colorBodyExplain rather than a resource with a matching name;
    // none of these ints are reset by unbind.
    target.colorBackground = ContextCompat.getColor(context, R.color.colorBodyExplain);
  }

  /**
   * Reverses the constructor; afterwards the fragment's view fields are null and no bound view
   * still calls action.
   */
  @Override
  public void unbind() {
    QuestionHistorySplitFragment target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding counts as cleared even if a later step
    // throws.
    this.target = null;

    // Only fields the constructor assigned are reset; view_answer and the colorGreen_5 lookup were
    // never stored, and the color ints keep their values.
    target.layout_content = null;
    target.webview_question = null;
    target.tab_answer = null;
    target.view_touch_explain = null;
    target.webview_answer = null;
    target.line_content = null;
    target.btn_1 = null;
    target.tv_1 = null;
    target.btn_2 = null;
    target.tv_2 = null;
    target.btn_3 = null;
    target.tv_3 = null;
    target.btn_4 = null;
    target.tv_4 = null;
    target.img_status = null;
    target.layout_audio = null;
    target.btn_play_audio = null;
    target.tv_current = null;
    target.tv_duration = null;
    target.seek_audio = null;
    target.view_holder = null;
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
    target.btn_expand_explain = null;

    // Removing each listener drops the reference to the fragment that the view held through it;
    // the binding's own reference is then dropped. These fields are non-null here because a
    // finished constructor set all of them.
    viewLayoutContent.setOnClickListener(null);
    viewLayoutContent = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtn4.setOnClickListener(null);
    viewBtn4 = null;
    viewBtnPlayAudio.setOnClickListener(null);
    viewBtnPlayAudio = null;
    viewBtnReload.setOnClickListener(null);
    viewBtnReload = null;
    viewQuickSearch.setOnClickListener(null);
    viewQuickSearch = null;
    viewBtnSaveQuickSearch.setOnClickListener(null);
    viewBtnSaveQuickSearch = null;
    viewBtnSearchQuickSearch.setOnClickListener(null);
    viewBtnSearchQuickSearch = null;
    viewBtnExpandExplain.setOnClickListener(null);
    viewBtnExpandExplain = null;
    viewBtnCancelExplain.setOnClickListener(null);
    viewBtnCancelExplain = null;
    viewBtnAhead.setOnClickListener(null);
    viewBtnAhead = null;
    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
    viewBtnCopyQuickSearch.setOnClickListener(null);
    viewBtnCopyQuickSearch = null;
    viewBtnCloseQuickSearch.setOnClickListener(null);
    viewBtnCloseQuickSearch = null;
    viewBtnSpeakQuickSearch.setOnClickListener(null);
    viewBtnSpeakQuickSearch = null;
  }
}
