package event;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * A tracking target (URL) to call when an event of the type occurs.
 */
public final class Trigger {

    public final EventType type;
    public final String target;

    public Trigger(EventType type, String target) {
        this.type = type;
        this.target = target;
    }
}
