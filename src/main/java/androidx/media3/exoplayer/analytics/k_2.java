/*
 * Packs an object, a boolean and an int so that one instance can be dispatched as a player
 * listener event or run as a command, with kind choosing the action. As a command it either
 * schedules a page indicator update on the main thread or forwards an item click to a list
 * adapter's listener. As an event it reports play-when-ready or player-state changes.
 */
package androidx.media3.exoplayer.analytics;

import android.os.Handler;
import android.os.Looper;

import com.belmevex.mytest.activity.jlpt.new_exam.ListTestCallback;
import com.belmevex.mytest.activity.online_test.activity.kind_test.PageIndicatorUpdater;
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity;
import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.fragment.route.RoutePracticeFragment;

import app.callback2.Command;

public final class k_2 implements androidx.media3.common.util.ListenerSet.Event, Command, com.google.android.exoplayer2.util.ListenerSet.Event {

    public final int kind;
    public final int position;
    public final Object target;
    public final boolean flag;

    public k_2(final Object target, final boolean flag, final int position, final int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.position = position;
    }

    /**
     * Kind 1 expects the exam activity as target and kind 2 the route practice fragment. Each
     * posts its update to the main looper after 200 ms, so it runs later on the UI thread rather
     * than inline. Every other kind, including 4 from the adapter constructor, treats target as a
     * ListTestAdapter.
     */
    @Override
    public void execute() {
        final boolean flag = this.flag;
        final int position = this.position;
        final Object target = this.target;
        switch (this.kind) {
            case 1: {
                // Reads the static field so the activity class is loaded first
                final String tag = TestOnlineExamActivity.TAG;
                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new PageIndicatorUpdater((TestOnlineExamActivity)target, flag, position, 0), 200L);
                return;
            }
            case 2: {
                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new PageIndicatorUpdater((RoutePracticeFragment)target, flag, position, 1), 200L);
                return;
            }
            default: {
                final ListTestCallback examListener = ((ListTestAdapter)target).examListener;
                // No click is reported while the adapter has no listener attached.
                if (examListener != null) {
                    examListener.onTestItemClick(position, flag);
                }
                return;
            }
        }
    }

    @Override
    public void invoke(final Object o) {
        // Kind 0 reports flag, with position as the play-when-ready reason. Any other kind reports
        // flag and position as the player-state pair.
        switch (this.kind) {
            case 0: {
                ((AnalyticsListener)o).onPlayWhenReadyChanged((AnalyticsListener.EventTime)this.target, this.flag, this.position);
                return;
            }
            default: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)o).onPlayerStateChanged((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.target, this.flag, this.position);
                return;
            }
        }
    }

    /**
     * Takes position before flag, unlike the four-argument constructor, and fixes kind at 4 so
     * that execute reaches the adapter branch.
     */
    public k_2(final ListTestAdapter target, final int position, final boolean flag) {
        this.kind = 4;
        this.target = target;
        this.position = position;
        this.flag = flag;
    }
}
