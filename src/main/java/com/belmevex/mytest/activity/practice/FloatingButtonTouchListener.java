/*
 * Lets the user drag the floating note button and treats a quick tap on it as a click. On
 * ACTION_DOWN it records the time and the offset between the button's corner and the raw touch
 * point. On ACTION_MOVE it moves the button by that offset, kept inside the maxX by maxY area. On
 * ACTION_UP a release within 200 ms opens or closes the note panel through the activity's
 * animation methods, guarded by animationState.
 */
package com.belmevex.mytest.activity.practice;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

class FloatingButtonTouchListener implements View.OnTouchListener {
    /**
     * Holds the button position minus the raw touch position, taken at ACTION_DOWN, so the button
     * keeps its grip point while dragged.
     */
    public float dragOffsetX;
    public float dragOffsetY;
    /**
     * Time of the last ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
     */
    public long downTime;
    public final PracticeUpgradeActivity activity;
    /**
     * Bounds in raw screen pixels that the button's right and bottom edges may not pass.
     */
    public final int maxX;
    public final int maxY;

    public FloatingButtonTouchListener(PracticeUpgradeActivity practiceUpgradeActivity, int maxX, int maxY) {
        this.activity = practiceUpgradeActivity;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        PracticeUpgradeActivity practiceUpgradeActivity = this.activity;
        // Action codes are MotionEvent's: 0 is down, 1 is up, 2 is move. Any other action, such as
        // cancel, returns false and is left to other handlers.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }
                // Example: the button is at x=100 and the finger goes down at raw x=130, so the
                // offset is -30. Moving to raw x=200 puts the button at 170.
                float rawX = motionEvent.getRawX() + this.dragOffsetX;
                float rawY = motionEvent.getRawY() + this.dragOffsetY;
                // Clamped to the range 0 to max minus size. With maxX 1080 and width 100, x stays
                // between 0 and 980.
                practiceUpgradeActivity.binding.btnFloatingNote.setX(Math.max(0.0f, Math.min(rawX, this.maxX - practiceUpgradeActivity.binding.btnFloatingNote.getWidth())));
                practiceUpgradeActivity.binding.btnFloatingNote.setY(Math.max(0.0f, Math.min(rawY, this.maxY - practiceUpgradeActivity.binding.btnFloatingNote.getHeight())));
                return true;
            }
            // A short press counts as a click
            if (System.currentTimeMillis() - this.downTime < 200) {
                practiceUpgradeActivity.logFirebaseEvent(null, "takenote_click");
                int state = practiceUpgradeActivity.animationState;
                // animationState 0 shows background then content; 2 hides them in reverse, content
                // first. State 1, set by both branches, ignores clicks.
                if (state == 0) {
                    practiceUpgradeActivity.animationState = 1;
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(practiceUpgradeActivity.binding.noteBackground);
                    arrayList.add(practiceUpgradeActivity.binding.noteContent);
                    practiceUpgradeActivity.runEnterAnimation(0, arrayList);
                } else if (state == 2) {
                    practiceUpgradeActivity.animationState = 1;
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(practiceUpgradeActivity.binding.noteBackground);
                    arrayList2.add(practiceUpgradeActivity.binding.noteContent);
                    Collections.reverse(arrayList2);
                    practiceUpgradeActivity.runExitAnimation(0, arrayList2);
                }
            }
            // Every ACTION_UP is consumed, whether or not it counted as a click.
            return true;
        }
        this.downTime = System.currentTimeMillis();
        this.dragOffsetX = practiceUpgradeActivity.binding.btnFloatingNote.getX() - motionEvent.getRawX();
        this.dragOffsetY = practiceUpgradeActivity.binding.btnFloatingNote.getY() - motionEvent.getRawY();
        return true;
    }
}
