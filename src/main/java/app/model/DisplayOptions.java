package app.model;

/**
 * Immutable holder of a label, two flags, a priority and a weight.
 */
public final class DisplayOptions
{
   public final int priority;
    public final double weight;
    public final String label;
    public final boolean isActive;
    public final boolean isEnabled;

    /**
     * The argument order differs from the field order: label and both flags come first, then
     * priority and weight. Nothing is validated.
     */
    public DisplayOptions(String label, boolean isActive, boolean isEnabled, int priority, double weight)
    {
        this.label = label;
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.priority = priority;
        this.weight = weight;
    }

    /** The slot id a signal is matched against is the label. */
    public final String getId()
    {
        return label;
    }

    /** A slot is deliverable when it is active. */
    public final boolean getDeliverable()
    {
        return isActive;
    }

    /** Native requests are allowed for the slot when it is enabled. */
    public final boolean getNativeAllowed()
    {
        return isEnabled;
    }
}
