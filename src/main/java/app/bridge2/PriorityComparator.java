/*
 * Orders PrioritizedItem objects by ascending priority; compareValues places any null priority
 * first.
 */
package app.bridge2;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((PrioritizedItem) obj).priority, ((PrioritizedItem) obj2).priority);
    }
}
