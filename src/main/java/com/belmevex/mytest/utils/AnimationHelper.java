package com.belmevex.mytest.utils;

import android.view.View;

import app.callback2.Command;

/**
 * The click animation under the name the older screens call it by: the view shrinks to scale
 * (0.94 when 0) and back, then callback runs. The animation itself is
 * utils.other.AnimationHelper.animateBounce.
 */
public class AnimationHelper {
    public static void ScaleAnimation(View view, Command callback, float scale) {
        com.belmevex.mytest.utils.other.AnimationHelper.animateBounce(view, callback, scale);
    }
}
