package com.belmevex.mytest.fragment.theory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Binds the annotated views and color of TheoryFlashcardFragment, and sends the clicks of the
 * settings, exam, restart and order buttons to its action handler, which dispatches by view id.
 */
public class TheoryFlashcardFragment_ViewBinding implements Unbinder {
    private TheoryFlashcardFragment boundTarget;

    public TheoryFlashcardFragment_ViewBinding(final TheoryFlashcardFragment target, View source) {
        this.boundTarget = target;
        target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", CardView.class);
        target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
        target.btn_order = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btn_order'", ImageView.class);
        target.btn_infor = Utils.findRequiredViewAsType(source, R.id.btn_infor, "field 'btn_infor'", CardView.class);
        target.bg_setting = Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting'");
        target.sp_display = Utils.findRequiredViewAsType(source, R.id.sp_display, "field 'sp_display'", CustomSpinner.class);
        target.sp_size = Utils.findRequiredViewAsType(source, R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
        target.card_stack_view = Utils.findRequiredViewAsType(source, R.id.card_stack_view, "field 'card_stack_view'", CardStackView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tv_great_job = Utils.findRequiredViewAsType(source, R.id.tv_great_job, "field 'tv_great_job'", TextView.class);
        target.tv_remember = Utils.findRequiredViewAsType(source, R.id.tv_remember, "field 'tv_remember'", TextView.class);
        target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review'", TextView.class);
        for (int id : new int[] {R.id.ivBtnSetting, R.id.tvExam, R.id.tvRestart, R.id.btnOrder}) {
            Utils.findRequiredView(source, id, "method 'action'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.action(p0);
                }
            });
        }
        target.colorGreen_5 = ContextCompat.getColor(source.getContext(), R.color.colorGreen_5);
    }

    @Override
    public void unbind() {
        TheoryFlashcardFragment target = this.boundTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundTarget = null;
        target.layout_setting = null;
        target.btn_refresh = null;
        target.btn_order = null;
        target.btn_infor = null;
        target.bg_setting = null;
        target.sp_display = null;
        target.sp_size = null;
        target.card_stack_view = null;
        target.progressBar = null;
        target.tv_great_job = null;
        target.tv_remember = null;
        target.tv_review = null;
    }
}
