package event;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Tracked playback events. For a type marked once the trigger is posted on every match; the
 * others are posted once per target.
 */
public enum EventType {
    IMPRESSION(false),
    VT_100(false),
    PAUSE(false),
    RESUME(false),
    REWIND(false),
    CLOSE(false),
    CLICK_BEACON(true);

    public final boolean once;

    EventType(boolean once) {
        this.once = once;
    }
}
