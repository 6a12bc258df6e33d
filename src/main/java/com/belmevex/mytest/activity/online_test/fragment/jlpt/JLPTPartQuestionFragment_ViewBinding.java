/*
 * Wires a JLPTPartQuestionFragment to its inflated layout in the ButterKnife style. The
 * constructor looks up each required view by id under the root view, casts it to the field's type
 * and stores it on the fragment, attaches a forwarding listener to each of the five clickable
 * controls, and copies strings and a colour from resources. All five listeners call the fragment's
 * single action method, passing the clicked view. The raw views of the clickable controls are also
 * kept here, so unbind can detach their listeners before clearing this binding's and the
 * fragment's view references.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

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

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

public class JLPTPartQuestionFragment_ViewBinding implements Unbinder {

    private JLPTPartQuestionFragment target;

    /**
     * Each lookup searches under v, the fragment's root view; a missing id or a view of the wrong
     * class throws during construction, with a message that names the field, so the layout must
     * contain every id used here.
     */
    public JLPTPartQuestionFragment_ViewBinding(final JLPTPartQuestionFragment fragment, View v) {
        // The fragment is kept only so unbind can clear its view fields later.
        this.target = fragment;
        fragment.webView = castView(findRequiredView(v, R.id.webview_question, "field 'webView'"), R.id.webview_question, "field 'webView'", WebView.class);
        fragment.audioLayout = castView(findRequiredView(v, R.id.audio_layout, "field 'audioLayout'"), R.id.audio_layout, "field 'audioLayout'", LinearLayout.class);
        // The play button's raw view is stored before casting, so unbind can remove its listener
        // even though the fragment holds only the cast ImageView.
        btnPlayView = findRequiredView(v, R.id.btnPlay, "field 'btnPlayPause' and method 'action'");
        fragment.btnPlayPause = castView(btnPlayView, R.id.btnPlay, "field 'btnPlayPause'", ImageView.class);
        btnPlayView.setOnClickListener(new PlayClickListener(fragment));
        fragment.mSeekBarPlayer = castView(findRequiredView(v, R.id.seek_bar, "field 'mSeekBarPlayer'"), R.id.seek_bar, "field 'mSeekBarPlayer'", SeekBar.class);
        fragment.mMediaTime = castView(findRequiredView(v, R.id.curentTime, "field 'mMediaTime'"), R.id.curentTime, "field 'mMediaTime'", TextView.class);
        fragment.mTotalTime = castView(findRequiredView(v, R.id.totalTime, "field 'mTotalTime'"), R.id.totalTime, "field 'mTotalTime'", TextView.class);
        fragment.view_holder = castView(findRequiredView(v, R.id.view_holder, "field 'view_holder'"), R.id.view_holder, "field 'view_holder'", LinearLayout.class);
        fragment.tv_error = castView(findRequiredView(v, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
        // Reload, expand and report repeat the play pattern: find the view, cast it onto the
        // fragment, then attach a listener that forwards to action.
        btnReloadView = findRequiredView(v, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        fragment.btn_reload = castView(btnReloadView, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        btnReloadView.setOnClickListener(new ReloadClickListener(fragment));
        fragment.pb_loading = castView(findRequiredView(v, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        fragment.layout_explain = castView(findRequiredView(v, R.id.layout_explain, "field 'layout_explain'"), R.id.layout_explain, "field 'layout_explain'", CardView.class);
        fragment.rl_explain = castView(findRequiredView(v, R.id.rl_explain, "field 'rl_explain'"), R.id.rl_explain, "field 'rl_explain'", RelativeLayout.class);
        btnExpandExplainView = findRequiredView(v, R.id.btn_expand_explain, "field 'btn_expand_explain' and method 'action'");
        fragment.btn_expand_explain = castView(btnExpandExplainView, R.id.btn_expand_explain, "field 'btn_expand_explain'", ImageView.class);
        btnExpandExplainView.setOnClickListener(new ExpandClickListener(fragment));
        fragment.layout_content = castView(findRequiredView(v, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        fragment.layout_content_question = castView(findRequiredView(v, R.id.layout_content_question, "field 'layout_content_question'"), R.id.layout_content_question, "field 'layout_content_question'", RelativeLayout.class);
        fragment.tv_question = castView(findRequiredView(v, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'", TextView.class);
        btnReportView = findRequiredView(v, R.id.btn_report, "field 'btn_report' and method 'action'");
        // The report button is only checked for its type; the fragment keeps no reference to it.
        castView(btnReportView, R.id.btn_report, "field 'btn_report'", ImageView.class);
        btnReportView.setOnClickListener(new ReportClickListener(fragment));
        // The pager and tab views must be exactly these classes in the layout, or castView throws.
        fragment.view_pager_choose = castView(findRequiredView(v, R.id.view_pager_choose, "field 'view_pager_choose'"), R.id.view_pager_choose, "field 'view_pager_choose'", CustomViewPager.class);
        fragment.tab_answer = castView(findRequiredView(v, R.id.tab_answer, "field 'tab_answer'"), R.id.tab_answer, "field 'tab_answer'", TabLayout.class);
        // The cancel-explain button gets no fragment field, only a listener, so this reference is
        // the only handle unbind has on it.
        btnCancelExplainView = findRequiredView(v, R.id.btn_cancel_explain, "method 'action'");
        btnCancelExplainView.setOnClickListener(new CancelClickListener(fragment));
        // Resources come from the root view's context, so the values match that context's
        // configuration at bind time.
        Context context = v.getContext();
        Resources res = context.getResources();
        // These values are copied once, and unbind does not clear them, so they stay on the
        // fragment after its view is destroyed.
        fragment.loadingError = res.getString(R.string.loadingError);
        fragment.colorBackground = ContextCompat.getColor(context, R.color.colorBodyExplain);
        // These resources are resolved but not kept by the fragment.
        ContextCompat.getColor(context, R.color.colorGreen_5);
        ContextCompat.getDrawable(context, R.drawable.bg_button_white_10);
        ContextCompat.getDrawable(context, R.drawable.bg_button_green_10);
        fragment.question_number = res.getString(R.string.question_number);
        fragment.language = res.getString(R.string.language);
        fragment.no_connection = res.getString(R.string.no_connection);
        fragment.vocabulary_2 = res.getString(R.string.vocabulary_2);
        fragment.grammar_2 = res.getString(R.string.grammar_2);
        fragment.explain = res.getString(R.string.explain);
        fragment.paragraph = res.getString(R.string.paragraph);
        fragment.subtitle = res.getString(R.string.subtitle);
        fragment.translation = res.getString(R.string.translation);
    }

    /**
     * Raw views of the five clickable controls, kept only to remove their listeners; all are null
     * after unbind.
     */
    public View btnPlayView;
    public View btnReloadView;
    public View btnExpandExplainView;
    public View btnReportView;
    public View btnCancelExplainView;

    /**
     * Detaches the listeners this binding set on the views it keeps and clears the view references
     * held here and on the fragment.
     */
    @Override
    public void unbind() {
        // Each null check lets unbind run again after these fields have already been cleared.
        if (btnPlayView != null) btnPlayView.setOnClickListener(null);
        if (btnReloadView != null) btnReloadView.setOnClickListener(null);
        if (btnExpandExplainView != null) btnExpandExplainView.setOnClickListener(null);
        if (btnReportView != null) btnReportView.setOnClickListener(null);
        if (btnCancelExplainView != null) btnCancelExplainView.setOnClickListener(null);
        btnPlayView = null;
        btnReloadView = null;
        btnExpandExplainView = null;
        btnReportView = null;
        btnCancelExplainView = null;
        // The target is set to null before its fields are cleared, so a repeated unbind returns
        // early with nothing left to clear.
        JLPTPartQuestionFragment fragment = target;
        target = null;
        if (fragment == null) return;
        // Only view fields are cleared; the strings and colour set in the constructor remain.
        fragment.webView = null;
        fragment.audioLayout = null;
        fragment.btnPlayPause = null;
        fragment.mSeekBarPlayer = null;
        fragment.mMediaTime = null;
        fragment.mTotalTime = null;
        fragment.view_holder = null;
        fragment.tv_error = null;
        fragment.btn_reload = null;
        fragment.pb_loading = null;
        fragment.layout_explain = null;
        fragment.rl_explain = null;
        fragment.btn_expand_explain = null;
        fragment.layout_content = null;
        fragment.layout_content_question = null;
        fragment.tv_question = null;
        fragment.view_pager_choose = null;
        fragment.tab_answer = null;
    }
}
