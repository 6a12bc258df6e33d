/*
 * Makes a FrameLayout card that follows the finger, tilts as it is dragged sideways, and on
 * release either counts as a click, flies off to the side, or springs back. handleTouch holds the
 * drag logic and works on the fields of the card it is given: the raw touch point and the card
 * position saved at ACTION_DOWN are the base for every later move. The constructor reads the
 * system touch slop, which is used to tell taps from drags.
 */
package com.belmevex.mytest.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch2.TaskRunner;
import app.touch.SwipeTouchListener;

public class SwipeCardView extends FrameLayout {

    public interface OnCardSwipedListener {
        void onCardSwiped();
    }

    public static final int STATE_IDLE = 0;

    public float startX, startY;
    public float downRawX;
    public float downRawY;
    public final int touchSlop;
    public OnCardSwipedListener swipeListener;

    public SwipeCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.setOnTouchListener(new SwipeTouchListener(this, 0));
    }


    /**
     * Returns true for down, move, up and cancel, and false for other actions such as extra
     * pointers.
     */
    public static boolean handleTouch(SwipeCardView view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.downRawX = event.getRawX();
                view.downRawY = event.getRawY();
                view.startX = view.getX();
                view.startY = view.getY();
                return true;

            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the card itself moves under the finger,
                // which would skew view-relative positions.
                float dx = event.getRawX() - view.downRawX;
                float dy = event.getRawY() - view.downRawY;
                view.setX(view.startX + dx);
                view.setY(view.startY + dy);
                // Tilt grows with horizontal drag: a 200-pixel drag on a card 400 wide gives 15
                // degrees, and a full width gives 30.
                float rotation = (dx / view.getWidth()) * 30f;
                view.setRotation(rotation);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dx = event.getRawX() - view.downRawX;
                float totalDeltaY = event.getRawY() - view.downRawY;

                // UP and CANCEL are handled alike; a total movement under the slop on both axes
                // counts as a click.
                if (Math.abs(dx) < view.touchSlop && Math.abs(totalDeltaY) < view.touchSlop) {
                    view.performClick();
                } else if (Math.abs(view.getX() - view.startX) > view.getWidth() / 4) {
                    int direction = (view.getX() - view.startX) > 0 ? 1 : -1;
                    // Flies one card width to the side, turning to 45 degrees that way over 200
                    // ms; TaskRunner, built with the view and the direction, runs at the end.
                    float targetX = direction > 0 ? view.getWidth() : -view.getWidth();
                    view.animate()
                            .x(targetX)
                            .rotation(45 * direction)
                            .setDuration(200)
                            .withEndAction(new TaskRunner(view, direction))
                            .start();
                } else {
                    // Otherwise springs back to the saved start position with no rotation.
                    view.animate()
                            .x(view.startX)
                            .y(view.startY)
                            .rotation(0)
                            .setDuration(200)
                            .start();
                }
                return true;
        }

        return false;
    }


    @Override
    public final boolean performClick() {
        super.performClick();
        // Reports the click as handled whatever the superclass returned.
        return true;
    }

    public void setOnCardSwipedListener(OnCardSwipedListener listener) {
        this.swipeListener = listener;
    }
}
