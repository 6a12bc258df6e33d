/*
 * Binds TestPrepareOnlineFragment's views and strings: the constructor finds each required id,
 * checks its class, fills the fragment's fields and gives the start and placeholder reload buttons
 * listeners that route to the fragment's onClick. It keeps those two views and the fragment so
 * that unbind can detach the listeners and then clear the view fields it set.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

public class TestPrepareOnlineFragment_ViewBinding implements Unbinder {
    public View startButtonView;
    public View reloadButtonView;
    /**
     * Held only for unbind, which clears the fragment's view fields through it.
     */
    private TestPrepareOnlineFragment boundFragment;

    public TestPrepareOnlineFragment_ViewBinding(TestPrepareOnlineFragment fragment, View view) {
        this.boundFragment = fragment;
        // Views without a field on the fragment are still looked up, so a missing view fails here
        Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
        Utils.castView(Utils.findRequiredView(view, R.id.tv_score, "field 'tvPoint'"), R.id.tv_score, "field 'tvPoint'", TextView.class);
        fragment.layoutContent = Utils.castView(Utils.findRequiredView(view, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        Utils.castView(Utils.findRequiredView(view, R.id.btn_continue, "field 'btn_continue'"), R.id.btn_continue, "field 'btn_continue'", TextView.class);
        View target = Utils.findRequiredView(view, R.id.btn_start, "field 'btn_start' and method 'onClick'");
        fragment.btn_start = Utils.castView(target, R.id.btn_start, "field 'btn_start'", TextView.class);
        this.startButtonView = target;
        target.setOnClickListener(new StartClickListener(fragment));
        fragment.placeHolder = Utils.castView(Utils.findRequiredView(view, R.id.place_holder, "field 'placeHolder'"), R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
        fragment.placeHolderTextView = Utils.castView(Utils.findRequiredView(view, R.id.place_holder_tv, "field 'placeHolderTextView'"), R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);
        // Uses ReloadClickListener's prepare-fragment constructor, so its result-fragment field
        // stays null and clicks reach onClick.
        target = Utils.findRequiredView(view, R.id.place_holder_btn, "field 'placeHolderReloadButton' and method 'onClick'");
        fragment.placeHolderReloadButton = Utils.castView(target, R.id.place_holder_btn, "field 'placeHolderReloadButton'", Button.class);
        this.reloadButtonView = target;
        target.setOnClickListener(new ReloadClickListener(fragment));
        fragment.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // score_pass and time_number are resolved and then dropped, so only a missing resource
        // makes them fail; the other two strings become fragment fields.
        Resources res = view.getContext().getResources();
        res.getString(R.string.score_pass);
        res.getString(R.string.time_number);
        fragment.jlpt_prepare_failed = res.getString(R.string.jlpt_prepare_failed);
        fragment.loadingError = res.getString(R.string.loadingError);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        if (startButtonView != null) startButtonView.setOnClickListener(null);
        if (reloadButtonView != null) reloadButtonView.setOnClickListener(null);
        // Listeners are detached before the references are nulled, and boundFragment is copied and
        // cleared, so a second unbind finds nothing left to do.
        startButtonView = null;
        reloadButtonView = null;
        TestPrepareOnlineFragment fragment = boundFragment;
        boundFragment = null;
        if (fragment != null) {
            // Once these are null, fragment code that touches the views, such as loadQuestions,
            // must not run; the two string fields keep their values.
            fragment.layoutContent = null;
            fragment.btn_start = null;
            fragment.placeHolder = null;
            fragment.placeHolderTextView = null;
            fragment.placeHolderReloadButton = null;
            fragment.progressBar = null;
        }
    }
}
