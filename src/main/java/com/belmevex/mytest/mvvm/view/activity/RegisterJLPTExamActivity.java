/*
 * Shows an exam-registration guide screen. onCreate inflates the layout and checks, in a fixed
 * order, that each required view exists, throwing with the first missing view's resource name;
 * only the label, subtitle, toolbar and action views go into the binding, while the rest are only
 * checked for presence. It then gives the label and subtitle rounded backgrounds in the main tint,
 * highlights the quoted phrase in the action text, styles the toolbar and makes the label
 * clickable through ScaleClickListener.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import app.binding2.ToolbarBinding;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;

import views.ViewFinder;

public class RegisterJLPTExamActivity extends BaseActivity {
    /**
     * Null until onCreate binds the views.
     */
    public ToolbarBinding binding;
    /**
     * Declared 0, but the label listener below is built with mode 1, which takes
     * ScaleClickListener's default branch.
     */
    public static final int CLICK_MODE_DEFAULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_register_jlptexam, null, false);
        // Bind the views by hand and fail fast when a required one is missing
        int missingId = R.id.register_jlpt_exam_view;
        // missingId is advanced to each id before its lookup, so whichever lookup fails leaves its
        // own id for the message.
        TextView label = (TextView) ViewFinder.findChildViewById(R.id.register_jlpt_exam_view, view);
        if (label != null) {
            missingId = R.id.register_jlpt_exam_view_2;
            // This view and the three guidelines after it are looked up only to confirm they
            // exist; none is kept.
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.register_jlpt_exam_view_2, view) != null) {
                missingId = R.id.register_jlpt_exam_view_3;
                if ((Guideline) ViewFinder.findChildViewById(R.id.register_jlpt_exam_view_3, view) != null) {
                    missingId = R.id.register_jlpt_exam_view_4;
                    if ((Guideline) ViewFinder.findChildViewById(R.id.register_jlpt_exam_view_4, view) != null) {
                        missingId = R.id.register_jlpt_exam_view_5;
                        if ((Guideline) ViewFinder.findChildViewById(R.id.register_jlpt_exam_view_5, view) != null) {
                            missingId = R.id.register_jlpt_exam_view_6;
                            if ((TextView) ViewFinder.findChildViewById(R.id.register_jlpt_exam_view_6, view) != null) {
                                missingId = R.id.subtitle;
                                TextView subtitle = (TextView) ViewFinder.findChildViewById(R.id.subtitle, view);
                                if (subtitle != null) {
                                    missingId = R.id.register_jlpt_exam_view_7;
                                    if ((TextView) ViewFinder.findChildViewById(R.id.register_jlpt_exam_view_7, view) != null) {
                                        missingId = R.id.toolbar;
                                        ToolbarLayoutCommon toolbar = (ToolbarLayoutCommon) ViewFinder.findChildViewById(R.id.toolbar, view);
                                        if (toolbar != null) {
                                            missingId = R.id.action;
                                            TextView action = (TextView) ViewFinder.findChildViewById(R.id.action, view);
                                            if (action != null) {
                                                // The cast assumes the layout's root element is a
                                                // ConstraintLayout.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new ToolbarBinding(root, label, subtitle, toolbar, action);
                                                setContentView(root);
                                                // All eight radius values are 160, so the label gets
                                                // the same rounding on every corner.
                                                binding.label.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(this, R.color.color_main_tint),
                                                        new float[]{160.0F, 160.0F, 160.0F, 160.0F, 160.0F, 160.0F, 160.0F, 160.0F}));
                                                // Here the first four radius values are 0 and the
                                                // last four 80, so the subtitle's rounding differs
                                                // from the label's uniform 160.
                                                binding.subtitle.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(this, R.color.color_main_tint),
                                                        new float[]{0.0F, 0.0F, 0.0F, 0.0F, 80.0F, 80.0F, 80.0F, 80.0F}));
                                                SpannableString spannableString = new SpannableString("Click \"Đăng ký ngay\" để đến với Zalo Sakura có đội ngũ hỗ trợ bạn nhé!");
                                                int highlightColor = Color.parseColor("#61A5FF");
                                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(highlightColor);
                                                // Indexes 7 to 19, end exclusive, cover the twelve
                                                // characters between the quotation marks: "Click "
                                                // takes 0 to 5 and the opening quote is 6. Any edit
                                                // to the sentence before or inside the quotes shifts
                                                // this range and must be matched here.
                                                spannableString.setSpan(foregroundColorSpan, 7, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                binding.action.setText(spannableString);
                                                binding.toolbar.setTitleToolbar("Hướng dẫn đăng ký thi");
                                                binding.toolbar.setBackgroundToolbar(getResources().getColor(R.color.colorBackground));
                                                binding.toolbar.hideIconInfo();
                                                // Mode 1 sends clicks through ScaleClickListener's
                                                // default branch, which casts the activity to this
                                                // class.
                                                binding.label.setOnClickListener(new ScaleClickListener(this, 1));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
