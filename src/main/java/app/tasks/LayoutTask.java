/*
 * Deferred view-building Runnable with three branches chosen by kind. Kind 0, set only by the a3_2
 * constructor, forwards the drawable and four ints to a3_2.a. The other two branches each create a
 * zero-height View with id vertical_left and a color_green_2 background, add it to the
 * RelativeLayout held in target, and pass it to DialogHelper.animateReveal with a width-derived
 * value, 250 and a follow-up object. Kind 1 works from a PracticeUpgradeActivity. Any other kind
 * works from an ExamHomeFragment, whose stored level decides the placement.
 */
package app.tasks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.activity.practice.AnswerHintAnimator;
import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.fragment.home.new_exam.ExamHomeFragment;
import com.belmevex.mytest.fragment.home.new_exam.GuideOverlayTask;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.inmobi.media.a3_2;

public final class LayoutTask implements Runnable {
  public final int kind;
  /**
   * Holds an a3_2, an activity or a fragment depending on kind; run casts it without checking.
   */
  public final Object host;
  public final Object target;
  /**
   * The four ints mean different things in each branch; their arithmetic in run shows how each is
   * used.
   */
  public final int first;
  public final int second;
  public final int third;
  public final int fourth;

  public LayoutTask(a3_2 source, Drawable drawable, int first, int second, int third, int fourth) {
    this.kind = 0;
    this.host = source;
    this.target = drawable;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Use kind 1 with a PracticeUpgradeActivity host and any other nonzero kind with an
   * ExamHomeFragment host. Kind 0 must not be used here, because its branch casts target to
   * Drawable.
   */
  public LayoutTask(Object host, int first, int second, int third, int fourth, RelativeLayout relativeLayout, int kind) {
    this.kind = kind;
    this.host = host;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.target = relativeLayout;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> a3_2.a((a3_2) host, (Drawable) target, first, second, third, fourth);
      case 1 -> {
        int initialIndex = PracticeUpgradeActivity.INITIAL_INDEX;
        PracticeUpgradeActivity practiceUpgradeActivity = (PracticeUpgradeActivity) host;
        View view = new View(practiceUpgradeActivity.getApplicationContext());
        view.setId(R.id.vertical_left);
        // top is the middle of a span that starts at second and is third tall. Example: second 100
        // and third 60 give top 130, and fourth 10 then puts the top margin at 150.
        int top = third / 2 + second;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) DialogHelper.scaleDimension(2.0f, practiceUpgradeActivity.getApplicationContext()), 0);
        // first is the left margin, so the view's left edge sits at first.
        layoutParams.setMargins(first, top + 2 * fourth, 0, 0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(practiceUpgradeActivity.getResources().getColor(R.color.color_green_2));
        RelativeLayout relativeLayout = (RelativeLayout) target;
        relativeLayout.addView(view);
        // The reveal gets a quarter of the screen width, for example 270 for a width of 1080.
        // fourth is handed on to AnswerHintAnimator.
        DialogHelper.animateReveal(view, 0, (practiceUpgradeActivity.appHelper.getWidthScreen() / 4), 250, new AnswerHintAnimator(practiceUpgradeActivity, view, relativeLayout, fourth));
      }
      default -> {
        ExamHomeFragment examHomeFragment = (ExamHomeFragment) host;
        View view = new View(examHomeFragment.getContext());
        view.setId(R.id.vertical_left);
        // The width is half of first, using integer division: first 41 gives 20.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(first / 2, 0);
        // Levels above 2 place the view from the top left. Others anchor it to the parent's
        // right (11) and bottom (12) edges.
        if (examHomeFragment.preferences.getLevel() > 2) {
          // Example: first 20, second 300, third 400 and fourth 100 give a left margin of 150 and
          // a top margin of 60 + 50 + 400 = 510.
          layoutParams2.setMargins(second / 2, first * 3 + (fourth / 2 + third), 0, 0);
        } else {
          // neo vào góc phải dưới
          layoutParams2.addRule(11);
          layoutParams2.addRule(12);
          int right = second / 2;
          // offset turns the top coordinate third into a distance from the bottom of the screen. A
          // height of 1920 with third 400 gives 1520, so first 20 and fourth 100 give a bottom
          // margin of 60 + 50 + 1520 = 1630.
          int offset = examHomeFragment.preferences.getHeightScreen().intValue() - third;
          layoutParams2.setMargins(0, 0, right, first * 3 + (fourth / 2 + offset));
        }
        view.setLayoutParams(layoutParams2);
        view.setBackgroundColor(examHomeFragment.getResources().getColor(R.color.color_green_2));
        RelativeLayout relativeLayout = (RelativeLayout) target;
        relativeLayout.addView(view);
        int width = examHomeFragment.preferences.getWidthScreen().intValue();
        // Integer division: a 1080-pixel screen width passes 216 to animateReveal for levels
        // above 2, and 360 otherwise.
        int divisor = examHomeFragment.preferences.getLevel() > 2 ? 5 : 3;
        // GuideOverlayTask receives first, the new view and the layout.
        DialogHelper.animateReveal(view, 0, width / divisor, 250, new GuideOverlayTask(examHomeFragment, first, view, relativeLayout));
      }
    }
  }

}
