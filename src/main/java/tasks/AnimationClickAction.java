package tasks;

/**
 * A small task picked by kind and run on an executor. Kind 2 checks whether a codeless event session
 * is open for the app id in arg; codeless events are never enabled on this host (no app settings are
 * fetched), so there is no session to check.
 */
public final class AnimationClickAction implements Runnable {
    public final Object arg;
    public final int kind;

    public AnimationClickAction(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
