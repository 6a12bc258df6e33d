/*
 * Holds one group's entries in an untyped list, created empty.
 */
package sollanex;

import java.util.ArrayList;

public final class TrackEntries {
    public final ArrayList entries = new ArrayList();
}
