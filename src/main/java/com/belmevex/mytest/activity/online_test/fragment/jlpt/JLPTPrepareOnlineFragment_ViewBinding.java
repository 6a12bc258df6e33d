/*
 * Binds JLPTPrepareOnlineFragment to its layout in the ButterKnife style. The constructor finds
 * each required view under the root view, casts it and stores it on the fragment, and connects the
 * start and placeholder reload buttons to listeners that call the fragment's onClick. It also
 * copies four strings from resources. Only the two button views are kept here, so unbind removes
 * their listeners and leaves the fragment's fields untouched.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

public class JLPTPrepareOnlineFragment_ViewBinding implements Unbinder {

    /**
     * A missing id or a mismatched view class throws here, and the message names the field, so the
     * layout must contain every id below.
     */
    public JLPTPrepareOnlineFragment_ViewBinding(JLPTPrepareOnlineFragment fragment, View v) {
        fragment.tvTime = castView(findRequiredView(v, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
        fragment.tvPoint = castView(findRequiredView(v, R.id.tv_score, "field 'tvPoint'"), R.id.tv_score, "field 'tvPoint'", TextView.class);
        fragment.layoutContent = castView(findRequiredView(v, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        // The raw button view is stored before casting so unbind can reach it, and the fragment
        // receives the cast TextView.
        btnStartView = findRequiredView(v, R.id.btn_start, "field 'btn_start' and method 'onClick'");
        fragment.btn_start = castView(btnStartView, R.id.btn_start, "field 'btn_start'", TextView.class);
        btnStartView.setOnClickListener(new StartClickListener(fragment));
        fragment.placeHolder = castView(findRequiredView(v, R.id.place_holder, "field 'placeHolder'"), R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
        fragment.placeHolderTextView = castView(findRequiredView(v, R.id.place_holder_tv, "field 'placeHolderTextView'"), R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);
        placeHolderBtnView = findRequiredView(v, R.id.place_holder_btn, "field 'placeHolderReloadButton' and method 'onClick'");
        fragment.placeHolderReloadButton = castView(placeHolderBtnView, R.id.place_holder_btn, "field 'placeHolderReloadButton'", Button.class);
        placeHolderBtnView.setOnClickListener(new PlaceHolderReloadClickListener(fragment));
        fragment.progressBar = castView(findRequiredView(v, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // These four strings are set only here; loadingError is the text loadTest shows when no
        // activity is present.
        Resources res = v.getContext().getResources();
        fragment.score_pass = res.getString(R.string.score_pass);
        fragment.time_number = res.getString(R.string.time_number);
        fragment.jlpt_prepare_failed = res.getString(R.string.jlpt_prepare_failed);
        fragment.loadingError = res.getString(R.string.loadingError);
    }

    public View btnStartView;
    public View placeHolderBtnView;

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // No target is held, so a repeated call only repeats these null-safe listener removals.
        if (btnStartView != null) btnStartView.setOnClickListener(null);
        if (placeHolderBtnView != null) placeHolderBtnView.setOnClickListener(null);
    }
}
