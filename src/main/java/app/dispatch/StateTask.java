/*
 * Delivers a visibility notification for a PlaybackSession. Action 0 notifies the PlaybackEvents
 * listener and the PracticeExamComponent only for sessions without autoPlay. Any other action
 * notifies them only for autoPlay sessions and then posts the CLICK_BEACON triggers. Neither
 * branch calls listeners once the session is released.
 */
package app.dispatch;

import app.signal.PlaybackEvents;

import event.EventType;

/**
 * State reporting runnable
 * =======================================================================================================================
 * Reports visibility and player state changes
 * ======================================================================================================================= */
public final class StateTask implements Runnable {
    public final PlaybackSession tracker;
    public final int action;

    public StateTask(PlaybackSession tracker, int action) {
        this.action = action;
        this.tracker = tracker;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                if (!tracker.autoPlay && !tracker.released) {
                    ListenerHolder l = tracker.listeners;
                    PlaybackEvents s = (PlaybackEvents) l.listenerRef.get();
                    if (s != null) s.onVisible();
                    PracticeExamComponent t = (PracticeExamComponent) l.trackerRef.get();
                    if (t != null) t.onVisible();
                }
                break;

            default:
                if (tracker.autoPlay && !tracker.released) {
                    ListenerHolder l = tracker.listeners;
                    PlaybackEvents s = (PlaybackEvents) l.listenerRef.get();
                    if (s != null) s.onVisible();
                    PracticeExamComponent t = (PracticeExamComponent) l.trackerRef.get();
                    if (t != null) t.onVisible();
                }
                // Posted whatever autoPlay and released are. Through reportEvent each target goes
                // out once unless CLICK_BEACON is flagged once.
                tracker.reportEvent(EventType.CLICK_BEACON);
                break;
        }
    }
}
