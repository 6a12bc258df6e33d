package com.belmevex.mytest.view.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class PremiumTouchListener implements View.OnTouchListener {
    public final BsPremiumFragment fragment;

    public PremiumTouchListener(BsPremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Auto-scroll pauses while a finger is down and restarts on release or cancel. Other
        // actions leave the timer as it is.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN: fragment.autoScrollTimer.cancel(); break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: fragment.autoScrollTimer.start();  break;
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch.
        return false;
    }
}
