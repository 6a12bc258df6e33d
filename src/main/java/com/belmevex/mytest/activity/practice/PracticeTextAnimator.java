/*
 * Runs the two steps that follow a connector line. Mode 0 adds a green horizontal line (id
 * line_horizontal) placed relative to the anchor view, passes it to DialogHelper.animateSlowReveal
 * and chains a mode 1 instance anchored on that new line. Mode 1 adds a title and a subtitle
 * TextView beside the anchor and starts the loaded animation on both. The constructors differ only
 * in parameter order: container third selects mode 0 and container last selects mode 1, so
 * swapping arguments changes the behaviour.
 */
package com.belmevex.mytest.activity.practice;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.callback2.Command;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class PracticeTextAnimator implements Command {
    /**
     * Either 0 or 1, fixed by which constructor ran; execute treats any value other than 0 as mode
     * 1.
     */
    public final int mode;
    public final PracticeUpgradeActivity
            activity;
    public final View anchorView;
    public final int size;
    public final int type;
    public final RelativeLayout container;

    public PracticeTextAnimator(
            PracticeUpgradeActivity activity, View anchorView, int size, int type, RelativeLayout container) {
        this.mode = 1;
        this.activity = activity;
        this.anchorView = anchorView;
        this.size = size;
        this.type = type;
        this.container = container;
    }

    public PracticeTextAnimator(
            PracticeUpgradeActivity activity, View anchorView, RelativeLayout container, int size, int type) {
        this.mode = 0;
        this.activity = activity;
        this.anchorView = anchorView;
        this.container = container;
        this.size = size;
        this.type = type;
    }

    @Override
    public final void execute() {
        View view = this.anchorView;
        switch (this.mode) {
            case 0:
                int initialIndex = PracticeUpgradeActivity.INITIAL_INDEX;
                PracticeUpgradeActivity upgradeActivity = this.activity;
                View lineView = new View(upgradeActivity.getApplicationContext());
                lineView.setId(R.id.line_horizontal);
                // The line starts with zero width and a height of 2 scaled by
                // DialogHelper.scaleDimension.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0,
                        (int) DialogHelper.scaleDimension(2.0f, upgradeActivity.getApplicationContext()));
                AppHelpers.addRules(view, layoutParams, 7, 8);
                lineView.setLayoutParams(layoutParams);
                lineView.setBackgroundColor(upgradeActivity.getResources().getColor(R.color.color_green_2));
                RelativeLayout relativeLayout = this.container;
                relativeLayout.addView(lineView);
                // The target length is half the screen width less three times size, e.g. 1080 / 2
                // - 20 * 3 = 480.
                int lineLength = (upgradeActivity.appHelper.getWidthScreen() / 2);
                int size = this.size;
                DialogHelper.animateSlowReveal(lineView, lineLength - (size * 3),
                        new PracticeTextAnimator(upgradeActivity, lineView, size, this.type, relativeLayout));
                return;
            default:
                int initialIndex2 = PracticeUpgradeActivity.INITIAL_INDEX;
                PracticeUpgradeActivity upgradeActivity2 = this.activity;
                // One Animation instance is loaded and started on both labels below.
                Animation loadAnimation = AnimationUtils.loadAnimation(upgradeActivity2.getApplicationContext(),
                        R.anim.anim_animation);
                TextView titleLabel = new TextView(upgradeActivity2.getApplicationContext());
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The title and subtitle get the same first two rule values and differ only in the
                // last one (2 here, 3 for the subtitle).
                AppHelpers.addRules(view, layoutParams2, 5, 7, 2);
                int margin = this.size;
                // With size 20, the title gets left margin 80 and bottom margin 40, while the
                // subtitle gets left margin 80 and top margin 40.
                layoutParams2.setMargins(margin * 4 , 0, 0, margin * 2);
                titleLabel.setLayoutParams(layoutParams2);
                int type = this.type;
                // type 0 and type 1 each pick their own string, and any other value falls to the
                // third; the subtitle follows the same rule.
                titleLabel.setText(upgradeActivity2.getString(type == 0 ? R.string.practice_text_animator_text : type == 1 ? R.string.practice_text_animator_text_2 : R.string.practice_text_animator_text_3));
                titleLabel.setTextColor(upgradeActivity2.getResources().getColor(R.color.color_green_2));
                // Text size 17 is scaled by DialogHelper.scaleByDensity before being set; the
                // subtitle uses 14 the same way.
                titleLabel.setTextSize(DialogHelper.scaleByDensity(17.0f, upgradeActivity2.getApplicationContext()));
                titleLabel.setGravity(Gravity.START);
                titleLabel.setTypeface(ResourcesCompat.getFont(upgradeActivity2.getApplicationContext(), R.font.avo_bold));
                RelativeLayout relativeLayout2 = this.container;
                relativeLayout2.addView(titleLabel);
                titleLabel.startAnimation(loadAnimation);

                TextView subtitleLabel = new TextView(upgradeActivity2.getApplicationContext());
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                AppHelpers.addRules(view, layoutParams3, 5, 7, 3);
                layoutParams3.setMargins(margin * 4, margin * 2, 0, 0);
                subtitleLabel.setLayoutParams(layoutParams3);
                int type2 = this.type;
                subtitleLabel.setText(upgradeActivity2.getString(type2 == 0 ? R.string.practice_text_animator_text_4 : type2 == 1 ? R.string.practice_text_animator_text_5 : R.string.practice_text_animator_text_6));
                subtitleLabel.setTextColor(upgradeActivity2.getResources().getColor(R.color.color_white_2));
                subtitleLabel.setTextSize(DialogHelper.scaleByDensity(14.0f, upgradeActivity2.getApplicationContext()));
                subtitleLabel.setGravity(Gravity.START);
                subtitleLabel.setTypeface(ResourcesCompat.getFont(upgradeActivity2.getApplicationContext(), R.font.avo));
                relativeLayout2.addView(subtitleLabel);
                subtitleLabel.startAnimation(loadAnimation);
                return;
        }
    }
}
