package launcher;

/**
 * Holds the callback of an ad activity launch while it is pending; when the launch times out,
 * the callback gets the timeout error and is cleared.
 */
public final class LaunchTimeoutGuard {
    public com.five_corp.ad.a_2 pendingCallback;
}
