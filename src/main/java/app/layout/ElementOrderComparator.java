/*
 * Sorts layout entries by ascending order value, so lower-ordered entries come first; arguments
 * that are not LayoutEntry fail the cast.
 */
package app.layout;

import app.layout.data.LayoutEntry;

import java.util.Comparator;

public final class ElementOrderComparator implements Comparator {
    @Override
    public int compare(Object firstObject, Object secondObject) {
        LayoutEntry firstEntry = (LayoutEntry) firstObject;
        LayoutEntry secondEntry = (LayoutEntry) secondObject;
        return firstEntry.order - secondEntry.order;
    }
}
