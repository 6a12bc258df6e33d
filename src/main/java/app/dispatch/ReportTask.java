/*
 * Runnable that turns one playback step, chosen by action, into reports for a PlaybackSession.
 * Most branches first send a numbered PlaybackEvent, then post the EventType's tracking triggers,
 * then notify the PlaybackEvents listener and the PracticeExamComponent from the ListenerHolder.
 * The released flag blocks most of those callbacks, but branches 4 and 7 ignore it. The task reads
 * and writes the session's plain completed, started and playbackState fields without locking.
 * Listener references are read when the task runs, and a branch skips any that are empty.
 */
package app.dispatch;

import app.signal.PlaybackEvents;
import app.signal.StateMapper;

import event.EventType;
import model.AdState;

/**
 * Event reporting runnable
 * =======================================================================================================================
 * Reports playback events (impression, pause, resume, close, rewind) and triggers appropriate listener callbacks
 * ======================================================================================================================= */
public final class ReportTask implements Runnable {
    public final PlaybackSession tracker;
    public final long position;
    public final double progress;
    public final int action;

    public ReportTask(PlaybackSession tracker, long position, double progress, int action) {
        this.action = action;
        this.tracker = tracker;
        this.position = position;
        this.progress = progress;
    }

    @Override
    public void run() {
        switch (action) {
            // Completion: the completed flag limits event 2 and the VT_100 triggers to one report
            // per session. The ended and complete callbacks still run on every call unless the
            // session is released.
            case 0:
                if (!tracker.completed) {
                    tracker.completed = true;
                    tracker.sendEvent(2, position, progress, null, null);
                    tracker.reportEvent(EventType.VT_100);
                }
                if (!tracker.released) {
                    ListenerHolder l = tracker.listeners;
                    PlaybackEvents s = (PlaybackEvents) l.listenerRef.get();
                    if (s != null) s.onEnded();
                    PracticeExamComponent t = (PracticeExamComponent) l.trackerRef.get();
                    if (t != null) t.onComplete();
                }
                break;

            case 1:
                AdState impressionInfo = tracker.state;
                // This only null-checks the timer; the start time comes from
                // System.currentTimeMillis.
                tracker.timer.getClass();
                long now = System.currentTimeMillis();
                // Synchronizing on the AdState makes this write visible to other code that locks
                // the same object.
                synchronized (impressionInfo) {
                    impressionInfo.startTime = now;
                }

                // The impression event carries the ad id as its extra.
                tracker.sendEvent(1, position, progress, tracker.state.payload.adInfo.adId, null);
                tracker.reportEvent(EventType.IMPRESSION);
                if (!tracker.released) {
                    ListenerHolder l = tracker.listeners;
                    PlaybackEvents s = (PlaybackEvents) l.listenerRef.get();
                    if (s != null) s.onImpression();
                    PracticeExamComponent t = (PracticeExamComponent) l.trackerRef.get();
                    if (t != null) t.onImpression();
                }
                break;

            // Rewind: playbackState is set to 3 after the callbacks, and action 8 later passes it
            // to StateMapper.
            case 2:
                tracker.sendEvent(9, position, progress, null, null);
                tracker.reportEvent(EventType.REWIND);
                if (!tracker.released) {
                    ListenerHolder l = tracker.listeners;
                    PlaybackEvents s = (PlaybackEvents) l.listenerRef.get();
                    if (s != null) s.onRewind();
                    PracticeExamComponent t = (PracticeExamComponent) l.trackerRef.get();
                    if (t != null) t.onPlayback();
                }
                tracker.playbackState = 3;
                break;

            // Pause leaves playbackState unchanged.
            case 3:
                tracker.sendEvent(7, position, progress, null, null);
                tracker.reportEvent(EventType.PAUSE);
                if (!tracker.released) {
                    ListenerHolder l = tracker.listeners;
                    PlaybackEvents s = (PlaybackEvents) l.listenerRef.get();
                    if (s != null) s.onPause();
                    PracticeExamComponent t = (PracticeExamComponent) l.trackerRef.get();
                    if (t != null) t.onPause();
                }
                break;

            // Full close: onClose and CloseListener.close run even after release, unlike most
            // other branches.
            case 4: {
                tracker.sendEvent(6, position, progress, null, null);
                tracker.reportEvent(EventType.CLOSE);
                ListenerHolder l = tracker.listeners;
                PlaybackEvents s = (PlaybackEvents) l.listenerRef.get();
                if (s != null) s.onClose();
                CloseListener c = (CloseListener) l.closeRef.get();
                if (c != null) c.close();
                break;
            }

            // Start runs once per session: the started flag limits event 19 and
            // PlaybackCallback.onStart to a single run. After release nothing happens, not even
            // the event.
            case 5:
                if (!tracker.released) {
                    if (!tracker.started) {
                        tracker.started = true;
                        tracker.sendEvent(19, position, progress, null, null);
                        PlaybackCallback cb = (PlaybackCallback) tracker.listeners.callbackRef.get();
                        if (cb != null) cb.onStart();
                    }
                }
                break;

            // Event 17 is sent even after release; only onAdvance is gated.
            case 6:
                tracker.sendEvent(17, position, progress, null, null);
                if (!tracker.released) {
                    PlaybackEvents s = (PlaybackEvents) tracker.listeners.listenerRef.get();
                    if (s != null) s.onAdvance();
                }
                break;

            // Close without the CloseListener. As in action 4, released does not block onClose.
            case 7: {
                tracker.sendEvent(6, position, progress, null, null);
                tracker.reportEvent(EventType.CLOSE);
                PlaybackEvents s2 = (PlaybackEvents) tracker.listeners.listenerRef.get();
                if (s2 != null) s2.onClose();
                break;
            }

            // Start-or-resume: a mapped 0 fires start callbacks with no event, a mapped 1 sends
            // event 8 with RESUME triggers, and any other value does nothing. In every case
            // playbackState then becomes 2.
            case 8:
                int state = StateMapper.map(tracker.playbackState);
                ListenerHolder l2 = tracker.listeners;
                switch (state) {
                    case 0:
                        if (!tracker.released) {
                            PlaybackEvents sig = (PlaybackEvents) l2.listenerRef.get();
                            if (sig != null) sig.onStart();
                            PracticeExamComponent tick = (PracticeExamComponent) l2.trackerRef.get();
                            if (tick != null) tick.onPlayback();
                        }
                        break;

                    case 1:
                        tracker.sendEvent(8, position, progress, null, null);
                        tracker.reportEvent(EventType.RESUME);
                        if (!tracker.released) {
                            PlaybackEvents sig = (PlaybackEvents) l2.listenerRef.get();
                            if (sig != null) sig.onResume();
                            PracticeExamComponent tick = (PracticeExamComponent) l2.trackerRef.get();
                            if (tick != null) tick.onPlayback();
                        }
                        break;
                }
                tracker.playbackState = 2;
                break;

            // Skip: event 18 is always sent, and onSkip only if not released.
            case 9:
                tracker.sendEvent(18, position, progress, null, null);
                if (!tracker.released) {
                    PlaybackEvents s2 = (PlaybackEvents) tracker.listeners.listenerRef.get();
                    if (s2 != null) s2.onSkip();
                }
                break;

            // Any other action, e.g. 10 or -1, sends a close event and CLOSE triggers without
            // calling any listener.
            default:
                tracker.sendEvent(6, position, progress, null, null);
                tracker.reportEvent(EventType.CLOSE);
                break;
        }
    }
}
