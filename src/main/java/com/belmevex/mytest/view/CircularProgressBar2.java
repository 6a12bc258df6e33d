/*
 * Draws an animated progress arc that starts at the top of the circle, with an optional percentage
 * label in the middle and no background track. setProgress animates mSweepAngle from its current
 * value toward the target. Each frame goes through onAnimationUpdate, which picks one of three
 * colors by angle and invalidates. onDraw then re-reads the size and paints the arc and the text
 * with one shared Paint.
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

import app.storage.CommonUtils;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.ProgressAnimatorListener;

@Keep
public class CircularProgressBar2 extends View {
    /**
     * -90 degrees is the 12 o'clock position, because Canvas.drawArc measures angles clockwise
     * from 3 o'clock; this start angle is fixed and has no setter.
     */
    private final float mStartAngle = -90f;
    private final Paint mPaint;

    private float mSweepAngle = 0f;
    /**
     * Full progress is a complete circle, so progress 25 maps to 90 degrees.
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
    private int mTextColor = Color.BLACK;
    private ValueAnimator mAnimator;

    public CircularProgressBar2(Context context) {
        this(context, null);
    }

    public CircularProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // Forwards animator updates to onAnimationUpdate
    public static void dispatchAnimationUpdate(CircularProgressBar2 bar, ValueAnimator valueAnimator) {
        bar.onAnimationUpdate(valueAnimator);
    }

    private int calcProgressFromSweepAngle(float sweepAngle) {
        return (int) (sweepAngle * (float) mMaxProgress / mMaxSweepAngle);
    }

    /**
     * Computes (360 / 100) * progress, so 50 gives 180 degrees; values above 100 give sweeps past
     * a full circle.
     */
    private float calcSweepAngleFromProgress(int progress) {
        return (mMaxSweepAngle / (float) mMaxProgress) * (float) progress;
    }

    private void drawOutlineArc(Canvas canvas) {
        // The bounding square uses the smaller side, inset by half the stroke: a 120 px square
        // with stroke 20 gives 10..110.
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

        canvas.drawArc(rect, mStartAngle, mSweepAngle, false, mPaint);
    }

    private void drawText(Canvas canvas) {
        final int textHeight = Math.min(mViewWidth, mViewHeight);
        // A third of the smaller side, passed through DialogHelper.scaleByDensity with the view's
        // context before it is used as the text size.
        final float textSize = DialogHelper.scaleByDensity((textHeight / 3f), getContext());
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(0);
        // FILL is needed because drawOutlineArc leaves the shared paint in STROKE style.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);

        int xPos = canvas.getWidth() / 2;
        // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on the canvas.
        int yPos = (int) ((canvas.getHeight() / 2) - ((mPaint.descent() + mPaint.ascent()) / 2));
        // The percentage is derived back from the current sweep and truncated: a sweep of 100
        // shows 27%.
        String text = CommonUtils.appendIntString(new StringBuilder(), calcProgressFromSweepAngle(mSweepAngle), "%");
        canvas.drawText(text, xPos, yPos, mPaint);
    }

    private void initMeasurments() {
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        mSweepAngle = (float) valueAnimator.getAnimatedValue();
        // Same bands as the other bar: above 285 degrees the third color, above 177 the second,
        // otherwise the first.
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

        initMeasurments();
        drawOutlineArc(canvas);
        if (mDrawText) {
            drawText(canvas);
        }
    }

    public void setProgress(int progress) {
        // Above 79 animates for 1500 ms, 50 to 79 for 1000 ms, lower values for 500 ms.
        final int animationDuration = progress > 79 ? 1500 : (progress > 49 ? 1000 : 500);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Animates from the sweep currently shown, so successive calls continue smoothly instead
        // of restarting at zero.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mSweepAngle, calcSweepAngleFromProgress(progress));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(animationDuration);
        valueAnimator.addUpdateListener(new ProgressAnimatorListener(2, this));
        valueAnimator.start();
        mAnimator = valueAnimator;
    }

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
