/*
 * Draws an animated ring gauge: a full background circle, a progress arc over it, and an optional
 * percentage label in the middle. setProgress converts a progress value to a sweep angle and
 * animates mSweepAngle from its current value to that target. Each animation frame goes through
 * onAnimationUpdate, which picks one of three colors by angle and requests a redraw. onDraw then
 * re-reads the view size and paints the track, the arc and the text in that order. All three steps
 * share one Paint, so each step must set every paint property it relies on.
 */
package com.belmevex.mytest.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import com.belmevex.mytest.R;
import app.storage.CommonUtils;
import com.belmevex.mytest.utils.helper.ProgressAnimatorListener;

@Keep
public class CircularProgressBar extends View {
    private final Paint mPaint;
    private float mStartAngle = 45f;

    private float mSweepAngle = 0f;
    /**
     * Sweep for full progress; with mMaxProgress of 100, each progress unit is 3.6 degrees.
     */
    private float mMaxSweepAngle = 360f;
    private int mViewWidth;
    private int mViewHeight;

    private int mStrokeWidth = 20;
    private int mMaxProgress = 100;
    private boolean mDrawText = true;
    private boolean mRoundedCorners = true;

    private int mProgressColor_1 = Color.BLACK;
    private int mProgressColor_2 = Color.BLACK;
    private int mProgressColor_3 = Color.BLACK;
    private int mProgressColor = Color.BLACK;
    /**
     * Color of the background track, read from resources in the constructor and replaceable
     * through setProgressBackgroundColor.
     */
    private int mProgressBgColor;
    private int mTextColor = Color.BLACK;
    private ValueAnimator mAnimator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressBgColor = context.getResources().getColor(R.color.bg_theme_select);
    }

    // Forwards animator updates to onAnimationUpdate
    public static void dispatchAnimationUpdate(CircularProgressBar bar, ValueAnimator valueAnimator) {
        bar.onAnimationUpdate(valueAnimator);
    }

    /**
     * Inverse of calcSweepAngleFromProgress, truncated toward zero: a sweep of 179 gives 179 * 100
     * / 360 = 49.7, shown as 49.
     */
    private int calcProgressFromSweepAngle(float sweepAngle) {
        return (int) (sweepAngle * (float) mMaxProgress / mMaxSweepAngle);
    }

    private float calcSweepAngleFromProgress(int progress) {
        return (mMaxSweepAngle / (float) mMaxProgress) * (float) progress;
    }

    private void drawInlineArc(Canvas canvas) {
        // The arc's bounding square uses the smaller side and sits at the top-left corner;
        // insetting by half the stroke keeps the thick line inside it, so a 200 x 300 view with
        // stroke 20 gives the square 10..190.
        final int arcDiameter = Math.min(mViewWidth, mViewHeight);
        float top = 0 + (float) (mStrokeWidth / 2.0);
        float left = 0 + (float) (mStrokeWidth / 2.0);
        float right = arcDiameter - (float) (mStrokeWidth / 2.0);
        float bottom = arcDiameter - (float) (mStrokeWidth / 2.0);
        final RectF rect = new RectF(left, top, right, bottom);

        mPaint.setColor(mProgressBgColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(mRoundedCorners ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        mPaint.setStyle(Paint.Style.STROKE);

        // Full-circle sweep from mStartAngle, so the track is drawn whole whatever the progress.
        canvas.drawArc(rect, mStartAngle, mMaxSweepAngle, false, mPaint);
    }

    private void drawOutlineArc(Canvas canvas) {
        final int arcDiameter = Math.min(mViewWidth, mViewHeight);
        float top = 0 + (float) (mStrokeWidth / 2.0);
        float left = 0 + (float) (mStrokeWidth / 2.0);
        float right = arcDiameter - (float) (mStrokeWidth / 2.0);
        float bottom = arcDiameter - (float) (mStrokeWidth / 2.0);
        final RectF rect = new RectF(left, top, right, bottom);

        mPaint.setColor(mProgressColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(mRoundedCorners ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        mPaint.setStyle(Paint.Style.STROKE);

        // Same rectangle and start angle as the track, so the progress arc lies exactly over it.
        canvas.drawArc(rect, mStartAngle, mSweepAngle, false, mPaint);
    }

    private void drawText(Canvas canvas) {
        final int textHeight = Math.min(mViewWidth, mViewHeight);
        // The text is a third of the smaller side, about 66.7 px for a 200 px view.
        final float textSize = textHeight / 3f;
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(0);
        // drawOutlineArc leaves the shared paint in STROKE style; FILL keeps the glyphs solid.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);

        int xPos = canvas.getWidth() / 2;
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs are centred vertically; the label is centred on the whole canvas, not
        // on the arc's square.
        int yPos = (int) ((canvas.getHeight() / 2) - ((mPaint.descent() + mPaint.ascent()) / 2));
        String text = CommonUtils.appendIntString(new StringBuilder(), calcProgressFromSweepAngle(mSweepAngle), "%");
        canvas.drawText(text, xPos, yPos, mPaint);
    }

    private void initMeasurments() {
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        mSweepAngle = (float) valueAnimator.getAnimatedValue();
        // Color bands by sweep: above 285 degrees (just over 79 %) uses the third color, above 177
        // (just over 49 %) the second, otherwise the first; a sweep of 180 picks the second.
        if (mSweepAngle > 285) {
            mProgressColor = mProgressColor_3;
        } else if (mSweepAngle > 177) {
            mProgressColor = mProgressColor_2;
        } else {
            mProgressColor = mProgressColor_1;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The size is read again on every draw, so a size change after layout needs no extra
        // handling.
        initMeasurments();
        // Track first, progress arc second, text last, because each later draw covers the earlier
        // ones.
        drawInlineArc(canvas);
        drawOutlineArc(canvas);
        if (mDrawText) {
            drawText(canvas);
        }
    }

    public void setProgress(int progress) {
        // Duration grows with the target: above 79 it is 1500 ms, 50 to 79 gives 1000 ms, anything
        // lower 500 ms.
        final int animationDuration = progress > 79 ? 1500 : (progress > 49 ? 1000 : 500);
        // Cancelling the previous animator stops two animations from writing mSweepAngle in turn.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the sweep now on screen, so a new value animates on from wherever the last
        // one stopped instead of from zero.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mSweepAngle, calcSweepAngleFromProgress(progress));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(animationDuration);
        valueAnimator.addUpdateListener(new ProgressAnimatorListener(1, this));
        mAnimator = valueAnimator;
        valueAnimator.start();
    }

    public void setProgressBackgroundColor(int progressBgColor) {
        mProgressBgColor = progressBgColor;
    }

    /**
     * The new colors show only from the next animation frame, since only onAnimationUpdate copies
     * one of them into mProgressColor.
     */
    public void setProgressColor(int progressColor_1, int progressColor_2, int progressColor_3) {
        mProgressColor_1 = progressColor_1;
        mProgressColor_2 = progressColor_2;
        mProgressColor_3 = progressColor_3;
        invalidate();
    }

    public void setProgressWidth(int progressWidth) {
        mStrokeWidth = progressWidth;
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        mStartAngle = startAngle;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void showProgressText(boolean drawText) {
        mDrawText = drawText;
        invalidate();
    }

    public void useRoundedCorners(boolean roundedCorners) {
        mRoundedCorners = roundedCorners;
        invalidate();
    }
}
