/*
 * Wires a history fragment to its inflated layout: each required child is found by id under the
 * root view, checked against its expected widget type and stored in a field of the fragment. Every
 * clickable child also gets its own debouncing listener, and all of them call the fragment's one
 * action(View) method. All of this happens in the constructor, top to bottom. If an id is missing
 * or has the wrong type, Utils throws partway through, leaving earlier fields and listeners set
 * and later ones unset. Four colors are resolved last from the root view's context, and three of
 * them are written into the fragment.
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
 * Holds a reference to each view that was given a click listener, one field per view, each
 * assigned once in the constructor.
 */
public class QuestionHistoryFragment_ViewBinding implements Unbinder {
  public View layoutContentView;

  public View btn1View;

  public View btn2View;

  public View btn3View;

  public View btn4View;

  public View btnPlayAudioView;

  public View btnReloadView;

  public View quickSearchView;

  public View btnSaveQuickSearchView;

  public View btnSearchQuickSearchView;

  public View btnExpandExplainView;

  public View btnCancelExplainView;

  public View btnAheadView;

  public View btnSkipView;

  public View btnCopyQuickSearchView;

  public View btnCloseQuickSearchView;

  public View btnSpeakQuickSearchView;

  /**
   * Source must be the root of the fragment's own layout. Every lookup is by id under it, so a
   * layout lacking one of these ids fails here, not later when the fragment uses the field.
   */
  public QuestionHistoryFragment_ViewBinding(final QuestionHistoryFragment target, View source) {
    View view;
    // The description names both the field and the action method, so an exception for a missing or
    // mistyped view states which binding failed.
    view = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'action'");
    target.layout_content = Utils.castView(view, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    layoutContentView = view;
    // DebouncingOnClickListener shares its enabled flag across all instances until the main thread
    // re-enables it, so quick taps on two different bound views reach action only once.
    view.setOnClickListener(new LayoutContentListener(target));
    // Views without a click handler are found and cast in one expression and kept only on the
    // fragment.
    target.webview_question = Utils.castView(Utils.findRequiredView(source, R.id.webview_question, "field 'webview_question'"), R.id.webview_question, "field 'webview_question'", WebView.class);
    target.tab_answer = Utils.castView(Utils.findRequiredView(source, R.id.tab_answer, "field 'tab_answer'"), R.id.tab_answer, "field 'tab_answer'", TabLayout.class);
    target.view_touch_explain = Utils.castView(Utils.findRequiredView(source, R.id.view_touch_explain, "field 'view_touch_explain'"), R.id.view_touch_explain, "field 'view_touch_explain'", FrameLayout.class);
    // Looked up and type-checked, but not stored on the fragment
    Utils.castView(Utils.findRequiredView(source, R.id.view_answer, "field 'view_answer'"), R.id.view_answer, "field 'view_answer'", LinearLayout.class);
    // The four answer buttons follow one pattern: a clickable FrameLayout btn_N, each with its own
    // listener instance, followed by its label TextView tv_N bound separately.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'action'");
    target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", FrameLayout.class);
    btn1View = view;
    view.setOnClickListener(new Btn1Listener(target));
    target.tv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'action'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", FrameLayout.class);
    btn2View = view;
    view.setOnClickListener(new Btn2Listener(target));
    target.tv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'action'");
    target.btn_3 = Utils.castView(view, R.id.btn_3, "field 'btn_3'", FrameLayout.class);
    btn3View = view;
    view.setOnClickListener(new Btn3Listener(target));
    target.tv_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'action'");
    target.btn_4 = Utils.castView(view, R.id.btn_4, "field 'btn_4'", FrameLayout.class);
    btn4View = view;
    view.setOnClickListener(new Btn4Listener(target));
    target.tv_4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);
    target.img_status = Utils.castView(Utils.findRequiredView(source, R.id.img_status, "field 'img_status'"), R.id.img_status, "field 'img_status'", ImageView.class);
    target.layout_audio = Utils.castView(Utils.findRequiredView(source, R.id.layout_audio, "field 'layout_audio'"), R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
    // The play control is an ImageView, not a button, and takes clicks only because a listener is
    // attached here.
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
    target.btn_play_audio = Utils.castView(view, R.id.btn_play_audio, "field 'btn_play_audio'", ImageView.class);
    btnPlayAudioView = view;
    view.setOnClickListener(new PlayAudioListener(target));
    // The current-position text, duration text and seek bar are stored without listeners, so any
    // seek handling must be attached by the fragment itself.
    target.tv_current = Utils.castView(Utils.findRequiredView(source, R.id.tv_current, "field 'tv_current'"), R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.seek_audio = Utils.castView(Utils.findRequiredView(source, R.id.seek_audio, "field 'seek_audio'"), R.id.seek_audio, "field 'seek_audio'", SeekBar.class);
    target.view_holder = Utils.castView(Utils.findRequiredView(source, R.id.view_holder, "field 'view_holder'"), R.id.view_holder, "field 'view_holder'", LinearLayout.class);
    target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
    // The reload control is a TextView cast as such, so the layout must declare it as a TextView
    // or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    btnReloadView = view;
    view.setOnClickListener(new ReloadListener(target));
    target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    // The whole quick_search container is clickable, separate from the buttons inside it that are
    // bound below.
    view = Utils.findRequiredView(source, R.id.quick_search, "field 'quick_search' and method 'action'");
    target.quick_search = Utils.castView(view, R.id.quick_search, "field 'quick_search'", RelativeLayout.class);
    quickSearchView = view;
    view.setOnClickListener(new QuickSearchListener(target));
    target.tv_word_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_word_quick_search, "field 'tv_word_quick_search'"), R.id.tv_word_quick_search, "field 'tv_word_quick_search'", TextView.class);
    target.tv_mean_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'"), R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_quick_search, "field 'btn_save_quick_search' and method 'action'");
    target.btn_save_quick_search = Utils.castView(view, R.id.btn_save_quick_search, "field 'btn_save_quick_search'", ImageView.class);
    btnSaveQuickSearchView = view;
    view.setOnClickListener(new SaveQuickSearchListener(target));
    target.pb_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.pb_quick_search, "field 'pb_quick_search'"), R.id.pb_quick_search, "field 'pb_quick_search'", ProgressBar.class);
    // The cast requires an AppCompatButton; a plain Button in the layout would fail the type
    // check.
    view = Utils.findRequiredView(source, R.id.btn_search_quick_search, "field 'btn_search_quick_search' and method 'action'");
    target.btn_search_quick_search = Utils.castView(view, R.id.btn_search_quick_search, "field 'btn_search_quick_search'", AppCompatButton.class);
    btnSearchQuickSearchView = view;
    view.setOnClickListener(new SearchButtonListener(target));
    // This view is stored with no cast, so it can be any View subtype in the layout.
    target.view_search_quick_search = Utils.findRequiredView(source, R.id.view_search_quick_search, "field 'view_search_quick_search'");
    target.layout_explain = Utils.castView(Utils.findRequiredView(source, R.id.layout_explain, "field 'layout_explain'"), R.id.layout_explain, "field 'layout_explain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_expand_explain, "field 'btn_expand_explain' and method 'action'");
    target.btn_expand_explain = Utils.castView(view, R.id.btn_expand_explain, "field 'btn_expand_explain'", ImageView.class);
    btnExpandExplainView = view;
    view.setOnClickListener(new ExpandExplainListener(target));
    // From here on, views are bound only for clicks: the description mentions only the method, the
    // fragment gets no field for them, and only this object keeps a reference to each.
    view = Utils.findRequiredView(source, R.id.btn_cancel_explain, "method 'action'");
    btnCancelExplainView = view;
    view.setOnClickListener(new CancelExplainListener(target));
    view = Utils.findRequiredView(source, R.id.btn_ahead, "method 'action'");
    btnAheadView = view;
    view.setOnClickListener(new AheadListener(target));
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'action'");
    btnSkipView = view;
    view.setOnClickListener(new SkipListener(target));
    view = Utils.findRequiredView(source, R.id.btn_copy_quick_search, "method 'action'");
    btnCopyQuickSearchView = view;
    view.setOnClickListener(new CopyQuickSearchListener(target));
    view = Utils.findRequiredView(source, R.id.btn_close_quick_search, "method 'action'");
    btnCloseQuickSearchView = view;
    view.setOnClickListener(new CloseQuickSearchListener(target));
    view = Utils.findRequiredView(source, R.id.btn_speak_quick_search, "method 'action'");
    btnSpeakQuickSearchView = view;
    view.setOnClickListener(new SpeakQuickSearchListener(target));
    // Colors are resolved against the root view's context, so they come from the resources that
    // context sees.
    Context context = source.getContext();
    // Resolved but not stored on the fragment
    ContextCompat.getColor(context, R.color.colorGreen_5);
    target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    // The fragment's colorBackground field receives the colorBodyExplain resource, so the field
    // name and the resource name differ.
    target.colorBackground = ContextCompat.getColor(context, R.color.colorBodyExplain);
  }

  @Override
  public void unbind() {
  }
}
