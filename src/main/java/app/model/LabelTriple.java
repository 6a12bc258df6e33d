package app.model;

/**
 * Immutable holder of three optional text labels.
 */
public final class LabelTriple
{
   public final String first;

    public final String second;

    public final String third;

    /**
     * Creates a triple with all three labels set to null.
     */
    public LabelTriple()
    {
        this.first = null;
        this.second = null;
        this.third = null;
    }

    /**
     * Any label may be null. Nothing is validated, so readers must handle absent labels.
     */
    public LabelTriple(String first, String second, String third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
