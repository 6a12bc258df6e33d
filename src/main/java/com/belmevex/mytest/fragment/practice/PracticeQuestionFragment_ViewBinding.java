/*
 * Binds a PracticeQuestionFragment to its inflated layout: the constructor looks up each view by
 * id in the source view, checks its type, assigns it to a fragment field, and hooks click
 * listeners that all route to the fragment's action method. It then copies string resources onto
 * the fragment. Views that get a listener are also kept in this object's fields so unbind can
 * reach them later. The constructor must run after the layout is inflated and before the fragment
 * uses those fields.
 */
package com.belmevex.mytest.fragment.practice;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.core.content.ContextCompat;
import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;
import butterknife.internal.Utils;

public class PracticeQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Each View field holds a control the constructor put a click listener on; keeping them here
     * means unbind can reach them without going through the fragment.
     */
    public View playAudioView;
    public View reloadView;
    public View lineTagMaziiView;
    public View quickSearchView;
    public View saveQuickSearchView;
    public View searchQuickSearchView;
    public View speakQuickSearchView;
    public View aheadView;
    public View skipView;
    public View copyQuickSearchView;
    public View closeExView;

    /**
     * Every lookup uses findRequiredView, which throws with the quoted description if the id is
     * absent from source, and castView, which throws if the found view is not the given class; a
     * failure midway leaves earlier fields on target already set.
     */
    public PracticeQuestionFragment_ViewBinding(PracticeQuestionFragment target, View source) {
        // layout_question is looked up and type-checked but not stored on the fragment
        Utils.castView(Utils.findRequiredView(source, R.id.layout_question, "field 'layout_question'"), R.id.layout_question, "field 'layout_question'", RelativeLayout.class);
        // layout_content and the other plain fields are looked up only for the fragment's own use;
        // none of them gets a listener here.
        target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        target.webview_question = Utils.castView(Utils.findRequiredView(source, R.id.webview_question, "field 'webview_question'"), R.id.webview_question, "field 'webview_question'", WebView.class);
        target.layout_audio = Utils.castView(Utils.findRequiredView(source, R.id.layout_audio, "field 'layout_audio'"), R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
        // One local is reused for each clickable view, so a single lookup serves the fragment
        // field, this binding's field and the listener.
        View view;
        // The description names both the field and the action method, so a missing id reports both
        // bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
        target.btn_play_audio = Utils.castView(view, R.id.btn_play_audio, "field 'btn_play_audio'", ImageView.class);
        playAudioView = view;
        // Like every listener set here, this one debounces and then passes the clicked view to
        // target.action, so the view argument is all that distinguishes the controls inside
        // action.
        view.setOnClickListener(new PlayAudioListener(target));

        target.tv_current = Utils.castView(Utils.findRequiredView(source, R.id.tv_current, "field 'tv_current'"), R.id.tv_current, "field 'tv_current'", TextView.class);
        target.tv_duration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'", TextView.class);
        // seek_audio is bound as a SeekBar only; no change listener is attached by this binding.
        target.seek_audio = Utils.castView(Utils.findRequiredView(source, R.id.seek_audio, "field 'seek_audio'"), R.id.seek_audio, "field 'seek_audio'", SeekBar.class);
        target.view_holder = Utils.castView(Utils.findRequiredView(source, R.id.view_holder, "field 'view_holder'"), R.id.view_holder, "field 'view_holder'", LinearLayout.class);
        target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        reloadView = view;
        view.setOnClickListener(new ReloadListener(target));

        target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.line_tag_mazii, "field 'line_tag_mazii' and method 'action'");
        target.line_tag_mazii = Utils.castView(view, R.id.line_tag_mazii, "field 'line_tag_mazii'", LinearLayout.class);
        lineTagMaziiView = view;
        view.setOnClickListener(new LineTagMaziiListener(target));

        view = Utils.findRequiredView(source, R.id.quick_search, "field 'quick_search' and method 'action'");
        // quick_search is a RelativeLayout container bound both as a field and as a click target
        // for action.
        target.quick_search = Utils.castView(view, R.id.quick_search, "field 'quick_search'", RelativeLayout.class);
        quickSearchView = view;
        view.setOnClickListener(new QuickSearchListener(target));

        target.tv_word_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_word_quick_search, "field 'tv_word_quick_search'"), R.id.tv_word_quick_search, "field 'tv_word_quick_search'", TextView.class);
        target.tv_mean_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'"), R.id.tv_mean_quick_search, "field 'tv_mean_quick_search'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save_quick_search, "field 'btn_save_quick_search' and method 'action'");
        target.btn_save_quick_search = Utils.castView(view, R.id.btn_save_quick_search, "field 'btn_save_quick_search'", ImageView.class);
        saveQuickSearchView = view;
        view.setOnClickListener(new SaveQuickSearchListener(target));

        target.pb_quick_search = Utils.castView(Utils.findRequiredView(source, R.id.pb_quick_search, "field 'pb_quick_search'"), R.id.pb_quick_search, "field 'pb_quick_search'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_search_quick_search, "field 'btn_search_quick_search' and method 'action'");
        // btn_search_quick_search is cast to CardView, so its layout element must be a CardView or
        // a subclass or the cast throws.
        target.btn_search_quick_search = Utils.castView(view, R.id.btn_search_quick_search, "field 'btn_search_quick_search'", CardView.class);
        searchQuickSearchView = view;
        view.setOnClickListener(new SearchQuickSearchListener(target));

        view = Utils.findRequiredView(source, R.id.btn_speak_quick_search, "field 'btn_speak_quick_search' and method 'action'");
        target.btn_speak_quick_search = Utils.castView(view, R.id.btn_speak_quick_search, "field 'btn_speak_quick_search'", ImageView.class);
        speakQuickSearchView = view;
        view.setOnClickListener(new SpeakQuickSearchListener(target));

        // Unlike the other fields, this one skips the Utils.a call and its class argument, so
        // view_center_vertical is stored as a plain View.
        target.view_center_vertical = Utils.findRequiredView(source, R.id.view_center_vertical, "field 'view_center_vertical'");
        target.rv_answer_horizontal = Utils.castView(Utils.findRequiredView(source, R.id.rv_answer_horizontal, "field 'rv_answer_horizontal'"), R.id.rv_answer_horizontal, "field 'rv_answer_horizontal'", RecyclerView.class);
        target.layout_explain = Utils.castView(Utils.findRequiredView(source, R.id.layout_explain, "field 'layout_explain'"), R.id.layout_explain, "field 'layout_explain'", RelativeLayout.class);
        target.view_touch_ex = Utils.castView(Utils.findRequiredView(source, R.id.view_touch_ex, "field 'view_touch_ex'"), R.id.view_touch_ex, "field 'view_touch_ex'", LinearLayout.class);
        target.card_parent_ex = Utils.castView(Utils.findRequiredView(source, R.id.card_parent_ex, "field 'card_parent_ex'"), R.id.card_parent_ex, "field 'card_parent_ex'", CardView.class);
        // tab_layout_ex uses the Material TabLayout class, so the layout must declare that widget
        // type for the cast to pass.
        target.tab_layout_ex = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout_ex, "field 'tab_layout_ex'"), R.id.tab_layout_ex, "field 'tab_layout_ex'", TabLayout.class);
        // The remaining four controls are only clicked, never stored on the fragment, so their
        // description mentions just the method and each view is held only in this binding.
        aheadView = Utils.findRequiredView(source, R.id.btn_ahead, "method 'action'");
        aheadView.setOnClickListener(new AheadListener(target));

        skipView = Utils.findRequiredView(source, R.id.btn_skip, "method 'action'");
        skipView.setOnClickListener(new SkipListener(target));

        copyQuickSearchView = Utils.findRequiredView(source, R.id.btn_copy_quick_search, "method 'action'");
        copyQuickSearchView.setOnClickListener(new CopyQuickSearchListener(target));

        closeExView = Utils.findRequiredView(source, R.id.iv_close_ex, "method 'action'");
        closeExView.setOnClickListener(new CloseExListener(target));

        // Resources come from the source view's context, so the strings match that context's
        // configuration, such as its locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        ContextCompat.getColor(context, R.color.colorTextBlack);
        // Each string is copied once at bind time; a later configuration change does not update
        // these fields unless binding runs again.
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
        target.no_theory_db = res.getString(R.string.no_theory_db);
        res.getString(R.string.connect_network);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // Passing null removes the click listener, so these views stop holding a listener that
        // references the target fragment.
        aheadView.setOnClickListener(null);
        skipView.setOnClickListener(null);
        copyQuickSearchView.setOnClickListener(null);
        closeExView.setOnClickListener(null);
    }
}
