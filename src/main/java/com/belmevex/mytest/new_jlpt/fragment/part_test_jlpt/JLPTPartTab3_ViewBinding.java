/*
 * Supplies a JLPTPartTab3 with its content frame and loading spinner, found by id in the inflated
 * view, and reads four colors and seven strings from resources into its fields. unbind later nulls
 * only the two views. The layout given as source must contain both ids, and binding is annotated
 * for the UI thread.
 */
package com.belmevex.mytest.new_jlpt.fragment.part_test_jlpt;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class JLPTPartTab3_ViewBinding implements Unbinder {

    private JLPTPartTab3 target;

    @UiThread
    public JLPTPartTab3_ViewBinding(JLPTPartTab3 target, View source) {
        this.target = target;
        // Fails at once if either id is absent or bound to a view of another type, instead of
        // leaving a null field for the fragment.
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Colors and strings are resolved once at bind time; colorGray comes from colorGray_2 and
        // colorGreen from colorPrimary.
        target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
        target.colorGray = ContextCompat.getColor(context, R.color.colorGray_2);
        target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        target.colorGreen = ContextCompat.getColor(context, R.color.colorPrimary);
        target.next = res.getString(R.string.next);
        target.question_number = res.getString(R.string.question_number);
        target.complete = res.getString(R.string.complete);
        target.questionText = res.getString(R.string.question);
        target.correct_answer = res.getString(R.string.correct_answer);
        target.language = res.getString(R.string.language);
        target.explainText = res.getString(R.string.explain);
    }

    @Override
    public void unbind() {
        JLPTPartTab3 target = this.target;
        // Repeating unbind throws since target was nulled by the first call; the resource fields
        // stay filled after unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_content = null;
        target.pb_loading = null;
    }
}
