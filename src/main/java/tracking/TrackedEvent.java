package tracking;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * A call of one tracking target, for its owner.
 */
public final class TrackedEvent {

    public final String target;
    public final Object owner;

    public TrackedEvent(String target, Object owner) {
        this.target = target;
        this.owner = owner;
    }
}
