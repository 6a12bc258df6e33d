package com.belmevex.mytest.utils.other;

/**
 * The name the take-note list uses for AnimationHelper: ViewClickAnimator.animate(view, action,
 * scale) is AnimationHelper's press bounce followed by the action.
 */
public class ViewClickAnimator extends AnimationHelper {
}
