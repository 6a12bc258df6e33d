/*
 * One class fills three callback roles, chosen by what target really is. As the tutorial's
 * position listener it schedules the runnable that draws a callout. As a Command it clears the
 * fragment's dialog flag. As a ResponseCallback it toasts the result of a request. Each method
 * casts target to the type it needs without checking, so calling a method that doesn't match the
 * target throws ClassCastException. In layoutText, type 1 expects a PracticeLayoutListener, type 2
 * a RecommendLayoutListener, and any other value a HistoryTutorialListener.
 */
package com.belmevex.mytest.fragment.home;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import api.callback.ResponseCallback;
import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialPositionListener;

import retrofit2.Response;
import com.belmevex.mytest.fragment.home.PracticeFragment.PracticeFragmentDeleteHolder;
import com.belmevex.mytest.fragment.home.PracticeFragment.PracticeFragmentCallback;

public final class HomeHighlightListener implements Command, TutorialPositionListener, ResponseCallback {
    /**
     * Read only by layoutText; execute and onResponse ignore it.
     */
    public final int type;

    public final Object target;

    public HomeHighlightListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void layoutText(View view, int x, int y, int width, int height) {
        switch (this.type) {
            case 1:
                PracticeLayoutListener store2 = (PracticeLayoutListener) this.target;
                RelativeLayout layoutContent2 = (RelativeLayout) view.findViewById(R.id.layout_content);
                // new Handler() binds to the calling thread's Looper, so the runnable runs 300 ms
                // later on that thread. kind 0 makes it treat store2 as a PracticeLayoutListener.
                new Handler().postDelayed(new HighlightViewRunnable(
                        store2,
                        x, // xPos
                        y, // yOffset
                        height, // height
                        layoutContent2, // container
                        0 // kind
                ), 300);
                return;
            case 2:
                RecommendLayoutListener store3 = (RecommendLayoutListener) this.target;
                RelativeLayout layoutContent3 = (RelativeLayout) view.findViewById(R.id.layout_content);
                // kind 1 sends HighlightViewRunnable into its recommend branch.
                new Handler().postDelayed(new HighlightViewRunnable(
                        store3,
                        x, // xPos
                        y, // yOffset
                        height, // height
                        layoutContent3, // container
                        1 // kind
                ), 300);
                return;
            default:
                HistoryTutorialListener store = (HistoryTutorialListener) this.target;
                RelativeLayout layoutContent = (RelativeLayout) view.findViewById(R.id.layout_content);

                // Check whether the target lies in the lower half of the screen
                int screenHeight = store.fragment.preferences.getHeightScreen();
                // With a screen height of 1920 the threshold is 960. A y of 1000 gives true, so
                // the callout anchors to the right and bottom; a y of 900 anchors it to the top
                // left.
                boolean isPlayerInLowerHalf = y > (screenHeight / 2);

                new Handler().postDelayed(
                        new SideHighlightRunnable(
                                store,
                                isPlayerInLowerHalf,
                                x,
                                y,
                                height,
                                layoutContent
                        ), 300
                );
                return;
        }
    }

    /**
     * Needs target to be a PracticeFragmentCallback; it only resets isShowDialog and shows
     * nothing.
     */
    @Override
    public final void execute() {
        ((PracticeFragmentCallback) this.target).fragment.isShowDialog = false;
    }

    @Override
    public final void onResponse(Response response) {
        PracticeFragment practiceFragment = ((PracticeFragmentDeleteHolder) this.target).fragment;
        // Either 200 or 201 counts as success; a null response is reported as "Error -1".
        if (response != null && (response.code() == 201 || response.code() == 200)) {
            Toast.makeText(practiceFragment.activity, practiceFragment.activity.getString(R.string.vocabulary_msg), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(practiceFragment.activity, "Error " + (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
        }
    }
}
