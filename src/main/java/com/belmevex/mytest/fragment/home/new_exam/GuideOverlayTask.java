/*
 * Builds the exam home tutorial overlay in two chained steps. A mode 0 task adds a white bar view
 * beside the anchor, with a height of half the base size and placement from AppHelpers rules. It
 * hands DialogHelper.animateSlowReveal a new mode 1 task, anchored to that bar rather than to the
 * original anchor. The mode 1 task adds two fading-in text views positioned against the bar. Both
 * steps read the stored level, and above 2 they switch the rule arguments, the text gravity and
 * the margin side.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;

public final class GuideOverlayTask implements Command {
    // 0 adds the highlight bar next to the anchor, 1 adds the tutorial texts
    public final int mode;
    public final ExamHomeFragment host;
    public final int baseSize;
    public final View anchor;
    public final RelativeLayout container;

    // highlight bar next to the anchor
    public GuideOverlayTask(ExamHomeFragment host, int baseSize, View anchor, RelativeLayout container) {
        mode = 0;
        this.host = host;
        this.baseSize = baseSize;
        this.anchor = anchor;
        this.container = container;
    }

    // tutorial texts placed around the anchor
    public GuideOverlayTask(ExamHomeFragment host, View anchorView, int baseSize, RelativeLayout container) {
        mode = 1;
        this.host = host;
        anchor = anchorView;
        this.baseSize = baseSize;
        this.container = container;
    }

    @Override
    public void execute() {
        switch (mode) {
            case 0: {
                ExamHomeFragment h = host;
                int dp = baseSize;
                View illu = anchor;
                RelativeLayout c = container;
                View view = new View(h.getContext());
                view.setId(R.id.vTuto);
                // Width is given as 0 and height as half the base size, for example a baseSize of
                // 24 gives 12.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, dp / 2);
                // A level above 2 takes the other branch. The same test at the texts sets
                // END gravity and swaps which side gets the margin.
                if (h.preferences.getLevel() > 2)
                    AppHelpers.addRules(illu, params, 1, 8);
                else
                    AppHelpers.addRules(illu, params, 0, 6);
                view.setLayoutParams(params);
                view.setBackgroundColor(h.getResources().getColor(R.color.white));
                c.addView(view);
                // The reveal spans half the stored screen width, and the follow-up task receives
                // the new bar as its anchor, so the texts are placed relative to the bar.
                DialogHelper.animateSlowReveal(view, (h.preferences.getWidthScreen() / 2), new GuideOverlayTask(h, view, dp, c));
                return;
            }
            default: {
                ExamHomeFragment h = host;
                int dp = baseSize;
                View a = anchor;
                RelativeLayout c = container;
                // This step runs later than mode 0, so it is skipped once the fragment is no
                // longer added, because getString needs an attached fragment.
                if (h.isAdded()) {
                    TextView msg = new TextView(h.getContext());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The two texts pass the same rule arguments except the last one, 2 here and 3
                    // for the second text.
                    AppHelpers.addRules(a, params, 5, 7, 2);
                    if (h.preferences.getLevel() > 2) {
                        msg.setGravity(Gravity.END);
                        // For example, a baseSize of 10 gives a 40 margin on the left and 20 at
                        // the bottom, while the other branch puts the 40 on the right.
                        params.setMargins(dp * 4, 0, 0, dp * 2);
                    } else {
                        params.setMargins(0, 0, dp * 4, dp * 2);
                    }
                    msg.setLayoutParams(params);
                    msg.setText(h.getString(R.string.tutorial_exam_home_text_dialog_msg_8));
                    msg.setTextColor(h.getResources().getColor(R.color.white));
                    msg.setTextSize(DialogHelper.scaleTextSize(17f, h.getContext()));
                    // With no context the typeface is not set and the text keeps the default font.
                    if (h.getContext() != null)
                        msg.setTypeface(ResourcesCompat.getFont(h.getContext(), R.font.regular));
                    c.addView(msg);
                    msg.startAnimation(AnimationUtils.loadAnimation(h.getActivity(), R.anim.fade_in_top_20));

                    TextView msg1 = new TextView(h.getContext());
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    AppHelpers.addRules(a, params1, 5, 7, 3);
                    if (h.preferences.getLevel() > 2) {
                        // The second text takes its dp*2 margin at the top instead of the bottom,
                        // with the same dp*4 side margin.
                        params1.setMargins(dp * 4, dp * 2, 0, 0);
                        msg1.setGravity(Gravity.END);
                    } else {
                        params1.setMargins(0, dp * 2, dp * 4, 0);
                    }
                    msg1.setLayoutParams(params1);
                    msg1.setText(h.getString(R.string.tutorial_exam_home_text_dialog_msg_5));
                    msg1.setTextColor(h.getResources().getColor(R.color.text_A09B9B));
                    msg1.setTextSize(DialogHelper.scaleTextSize(14f, h.getContext()));
                    if (h.getContext() != null)
                        msg1.setTypeface(ResourcesCompat.getFont(h.getContext(), R.font.bold));
                    c.addView(msg1);
                    msg1.startAnimation(AnimationUtils.loadAnimation(h.getActivity(), R.anim.fade_in_top_20));
                }
                return;
            }
        }
    }
}
