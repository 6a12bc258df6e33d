/*
 * Connects a PracticeQuestionSplitFragment to the views of its inflated layout. The constructor
 * looks up each id under the source view, casts the result to the widget class the fragment's
 * field expects, and stores it in that field. Eleven clickable views also receive one of the
 * debouncing listeners from this package, and each of those listeners calls the fragment's action
 * method with the clicked view. The raw clickable views are kept in this object so that unbind can
 * detach those listeners later. The constructor has to finish before the fragment reads any bound
 * field.
 */
package com.belmevex.mytest.fragment.practice;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;
import butterknife.internal.Utils;
import b1.ResourceUtils;
import butterknife.internal.Utils;

public class PracticeQuestionSplitFragment_ViewBinding implements Unbinder {
  /**
   * Each view* field holds a clickable view exactly as it was found, before any cast. unbind uses
   * these references to detach the listener, so the references must stay set until unbind runs.
   */
  public View viewLayoutContent;

  public View viewPlayAudio;

  public View viewReload;

  public View viewQuickSearch;

  public View viewSaveQuickSearch;

  public View viewSearchQuickSearch;

  public View viewSpeakQuickSearch;

  /**
   * The four views from here down (ahead, skip, copy, close) are not written into any fragment
   * field by the constructor, so these fields are the only references this binding keeps to them.
   */
  public View viewAhead;

  public View viewSkip;

  public View viewCopyQuickSearch;

  public View viewCloseEx;

  /**
   * source is the root whose subtree is searched. Butterknife's findRequiredView throws
   * IllegalStateException if an id is absent, and castView throws if the view has a different
   * class. Both messages are built from the quoted description strings. When a lookup fails
   * partway through, the fields and listeners set before the failing line stay in place.
   */
  public PracticeQuestionSplitFragment_ViewBinding(final PracticeQuestionSplitFragment target,
      View source) {
    View view;
    // layout_question is still looked up and checked, but not kept on the fragment
    RelativeLayout layout = Utils.castView(Utils.findRequiredView(source, R.id.layout_question, "field 'layout_question'"), R.id.layout_question, "field 'layout_question'", RelativeLayout.class);
    // The clickable views follow a fixed pattern: find the view once, cast it for the fragment's
    // field, keep the uncast view in a view* field for unbind, then attach the matching listener.
    // If the listener step is dropped, the view no longer reaches action, and if the view* step is
    // dropped, unbind hits a null field.
    view = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'action'");
    target.layout_content = Utils.castView(view, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    viewLayoutContent = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$LayoutContentClickListener(target));
    // Views without a click handler are found and cast in one expression. Their description
    // strings name only the field, so a failure message points to the field alone.
    target.webview_question = Utils.castView(Utils.findRequiredView(source, R.id.webview_question, "field 'webview_question'"), R.id.webview_question, "field 'webview_question'", WebView.class);
    target.webview_answer = Utils.castView(Utils.findRequiredView(source, R.id.webview_answer, "field 'webview_answer'"), R.id.webview_answer, "field 'webview_answer'", WebView.class);
    target.layout_audio = Utils.castView(Utils.findRequiredView(source, R.id.layout_audio, "field 'layout_audio'"), R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
    target.btn_play_audio = Utils.castView(view, R.id.btn_play_audio, "field 'btn_play_audio'", ImageView.class);
    viewPlayAudio = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$PlayAudioClickListener(target));
    target.tv_current = Utils.castView(Utils.findRequiredView(source, R.id.tv_current, "field 'tv_current'"), R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.seek_audio = Utils.castView(Utils.findRequiredView(source, R.id.seek_audio, "field 'seek_audio'"), R.id.seek_audio, "field 'seek_audio'", SeekBar.class);
    target.view_holder = Utils.castView(Utils.findRequiredView(source, R.id.view_holder, "field 'view_holder'"), R.id.view_holder, "field 'view_holder'", LinearLayout.class);
    target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    viewReload = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$ReloadClickListener(target));
    target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.quick_search, "field 'quick_search' and method 'action'");
    target.quick_search = Utils.castView(view, R.id.quick_search, "field 'quick_search'", RelativeLayout.class);
    viewQuickSearch = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$QuickSearchClickListener(target));
    target.tv_word_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_word_quick_search, "field 'tv_word_quick_search'"), R.id.tv_word_quick_search, "field 'tv_word_quick_search'", TextView.class);
    target.tv_mean_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'"), R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_quick_search, "field 'btn_save_quick_search' and method 'action'");
    target.btn_save_quick_search = Utils.castView(view, R.id.btn_save_quick_search, "field 'btn_save_quick_search'", ImageView.class);
    viewSaveQuickSearch = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$SaveQuickSearchClickListener(target));
    target.pb_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.pb_quick_search, "field 'pb_quick_search'"), R.id.pb_quick_search, "field 'pb_quick_search'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_search_quick_search, "field 'btn_search_quick_search' and method 'action'");
    target.btn_search_quick_search = Utils.castView(view, R.id.btn_search_quick_search, "field 'btn_search_quick_search'", CardView.class);
    viewSearchQuickSearch = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$SearchQuickSearchClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_speak_quick_search, "field 'btn_speak_quick_search' and method 'action'");
    target.btn_speak_quick_search = Utils.castView(view, R.id.btn_speak_quick_search, "field 'btn_speak_quick_search'", ImageView.class);
    viewSpeakQuickSearch = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$SpeakQuickSearchClickListener(target));
    // No castView is applied here, so any view class that carries this id is accepted and assigned
    // directly.
    target.view_center_vertical = Utils.findRequiredView(source, R.id.view_center_vertical, "field 'view_center_vertical'");
    target.rv_answer_horizontal = Utils.castView(Utils.findRequiredView(source, R.id.rv_answer_horizontal, "field 'rv_answer_horizontal'"), R.id.rv_answer_horizontal, "field 'rv_answer_horizontal'", RecyclerView.class);
    target.lnWbAnswer = Utils.castView(Utils.findRequiredView(source, R.id.ln_wb_answer, "field 'lnWbAnswer'"), R.id.ln_wb_answer, "field 'lnWbAnswer'", LinearLayout.class);
    target.view_touch_wb = Utils.castView(Utils.findRequiredView(source, R.id.view_touch_wb, "field 'view_touch_wb'"), R.id.view_touch_wb, "field 'view_touch_wb'", FrameLayout.class);
    target.layout_explain = Utils.castView(Utils.findRequiredView(source, R.id.layout_explain, "field 'layout_explain'"), R.id.layout_explain, "field 'layout_explain'", RelativeLayout.class);
    target.view_touch_ex = Utils.castView(Utils.findRequiredView(source, R.id.view_touch_ex, "field 'view_touch_ex'"), R.id.view_touch_ex, "field 'view_touch_ex'", LinearLayout.class);
    target.card_parent_ex = Utils.castView(Utils.findRequiredView(source, R.id.card_parent_ex, "field 'card_parent_ex'"), R.id.card_parent_ex, "field 'card_parent_ex'", CardView.class);
    target.tab_layout_ex = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout_ex, "field 'tab_layout_ex'"), R.id.tab_layout_ex, "field 'tab_layout_ex'", TabLayout.class);
    // There is no fragment field for this id, so the description names only the method. A missing
    // btn_ahead therefore throws with the message "method 'action'".
    view = Utils.findRequiredView(source, R.id.btn_ahead, "method 'action'");
    viewAhead = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$AheadClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'action'");
    viewSkip = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$SkipClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_copy_quick_search, "method 'action'");
    viewCopyQuickSearch = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$CopyQuickSearchClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_close_ex, "method 'action'");
    viewCloseEx = view;
    view.setOnClickListener(new PracticeQuestionSplitFragment_ViewBinding$CloseExClickListener(target));
    // The context comes from the source view, so the colors are resolved against the resources and
    // theme of the layout that was bound.
    Context context = source.getContext();
    // The colors are resolved but not stored on the fragment
    ContextCompat.getColor(context, R.color.colorTextBlack);
    ContextCompat.getColor(context, R.color.colorWhite);
  }

  @Override
  public void unbind() {
    viewLayoutContent.setOnClickListener(null);
    viewLayoutContent = null;
    viewPlayAudio.setOnClickListener(null);
    viewPlayAudio = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewQuickSearch.setOnClickListener(null);
    viewQuickSearch = null;
    viewSaveQuickSearch.setOnClickListener(null);
    viewSaveQuickSearch = null;
    viewSearchQuickSearch.setOnClickListener(null);
    viewSearchQuickSearch = null;
    viewSpeakQuickSearch.setOnClickListener(null);
    viewSpeakQuickSearch = null;
    viewAhead.setOnClickListener(null);
    viewAhead = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewCopyQuickSearch.setOnClickListener(null);
    viewCopyQuickSearch = null;
    viewCloseEx.setOnClickListener(null);
    viewCloseEx = null;
  }
}
