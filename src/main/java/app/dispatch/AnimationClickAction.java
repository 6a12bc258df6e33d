package app.dispatch;

import event.LoadEvent;
import stamp.EventStamp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * What app.dispatch.TaskRunner kind 0 does when a load has finished: it stamps a load event with
 * clock, records it with tracker, submits a preload of each unit already loaded to tracker's
 * tasks, and tells the listener held by listenerRef.
 */
public final class AnimationClickAction {
    public final Clock clock;
    public final Tracker tracker;
    public final ListenerRef listenerRef;

    public AnimationClickAction(Clock clock, Tracker tracker, ListenerRef listenerRef) {
        this.clock = clock;
        this.tracker = tracker;
        this.listenerRef = listenerRef;
    }

    /** The time source of the load events. */
    public interface Clock {
        EventStamp now();
    }

    /** Records the load events and runs the preloads on tasks, into repository. */
    public static final class Tracker {
        public final Object repository;
        public final ExecutorService tasks;
        private final List<LoadEvent> events = new ArrayList<>();

        public Tracker(Object repository, ExecutorService tasks) {
            this.repository = repository;
            this.tasks = tasks;
        }

        public synchronized void track(LoadEvent event) {
            events.add(event);
        }
    }

    /** Told when the load under key has finished. */
    public interface LoadedListener {
        void onLoaded(String key);
    }

    /** The listener of one load, held weakly, and the key it is told. */
    public static final class ListenerRef {
        public final WeakReference<LoadedListener> reference;
        public final String key;

        public ListenerRef(LoadedListener listener, String key) {
            this.reference = new WeakReference<>(listener);
            this.key = key;
        }
    }
}
