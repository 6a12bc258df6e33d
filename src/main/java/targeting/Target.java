package targeting;

/**
 * A targeting entry of an ad unit; its id is matched against the unit's named counts.
 */
public final class Target {
    public final int id;

    public Target(int id) {
        this.id = id;
    }
}
