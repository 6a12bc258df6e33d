package sync;

/**
 * A guard that runs a piece of work as one critical section.
 */
public interface SyncGuard {

    /** The work run inside the guard; its result is handed back to the caller. */
    interface CriticalSection {
        Object executeSection();
    }
}
