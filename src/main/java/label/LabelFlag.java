/*
 * Immutable pairing of a label string with an enabled flag.
 */
package label;

public final class LabelFlag {

    public final String label;
    public final boolean enabled;

    public LabelFlag(boolean enabled, String label) {
        this.label = label;
        this.enabled = enabled;
    }
}
