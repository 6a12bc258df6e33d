/*
 * Runs short feedback animations on views. showValidationError plays the scale_end animation
 * resource and hands endAction to AnimationEndListener. animateBounce drives the view's property
 * animator for 200 ms with SineInterpolator, so the view scales out and comes back, and then it
 * runs the callback through ViewAnimationEndListener. Every click-style method forwards its three
 * arguments unchanged to animateBounce.
 */
package com.belmevex.mytest.utils.other;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.belmevex.mytest.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.callback2.Command;

public class AnimationHelper {
    public static void showValidationError(Context mContext, View view, Command endAction) {
        Animation scaleEndAnim = AnimationUtils.loadAnimation(mContext, R.anim.scale_end);
        scaleEndAnim.setAnimationListener(new AnimationEndListener(endAction));
        view.startAnimation(scaleEndAnim);
    }

    // Scales the view to the given factor (0.94 when 0) and back again
    public static void animateBounce(View view, Command callback, float scale) {
        // ViewCompat.animate and View.animate both reach the view's single property animator, so
        // the later target.animate() calls configure the same animation that viewZ finally starts.
        ViewPropertyAnimatorCompat viewZ = ViewCompat.animate(view);
        viewZ.setDuration(200L);
        Reference viewRef = new WeakReference<>(view);
        View target = (View) viewRef.get();
        if (target != null) {
            // A scale of 0 selects the default 0.94, so a factor of exactly zero can never be
            // requested; 1.1, for example, grows the view by a tenth at the peak.
            target.animate().scaleX(scale == 0 ? 0.94f : scale);
        }
        target = (View) viewRef.get();
        if (target != null) {
            target.animate().scaleY(scale == 0 ? 0.94f : scale);
        }
        target = (View) viewRef.get();
        if (target != null) {
            target.animate().setInterpolator(new SineInterpolator());
        }
        // The callback runs only on end, so a cancelled bounce never calls it.
        viewZ.setListener(new ViewAnimationEndListener(callback));
        target = (View) viewRef.get();
        if (target != null) {
            // withLayer keeps a hardware layer on the view for the length of this animation only.
            target.animate().withLayer();
        }
        viewZ.start();
    }

    // The click animations that the screens call under their own names: each one is animateBounce.
    public static void animateClick(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static void animate(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static void animateScale(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static void animatePress(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static void playPressAnimation(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static void scaleOnClick(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static void scaleClick(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static void pressAnimate(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static void playClickAnimation(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static void applyClickAnimation(View view, Command callback, float scale) {
        animateBounce(view, callback, scale);
    }

    public static class SineInterpolator implements Interpolator {
        @Override
        public final float getInterpolation(float input) {
            // sin(πx) rises from 0 to 1 at x = 0.5 and falls back to about 0 at x = 1, so the
            // scale reaches its target at 100 ms and ends at the starting size.
            return (float) Math.sin(Math.PI * input);
        }
    }
}
