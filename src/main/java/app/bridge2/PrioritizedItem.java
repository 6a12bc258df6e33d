package app.bridge2;

/**
 * An item ordered by PriorityComparator; a null priority sorts first.
 */
public class PrioritizedItem {
    public Integer priority;
}
