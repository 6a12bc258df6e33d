package animation;

import android.view.View;

import app.callback2.Command;

import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Click feedback: the view shrinks to the given scale and back (AnimationHelper.animateBounce), then
 * the action runs.
 */
public final class ClickAnimator {

    private ClickAnimator() {
    }

    public static void animate(View view, Command action, float scale) {
        AnimationHelper.animateBounce(view, action, scale);
    }

    public static void animOnClick(View view, Command action, float scale) {
        AnimationHelper.animateBounce(view, action, scale);
    }
}
