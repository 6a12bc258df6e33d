/*
 * Keeps one shared instance holding two mutable lists, listeners and pendingListeners, that
 * callers change directly.
 */
package app.bridge2;

import java.util.ArrayList;

public class SessionLists {
    public static final SessionLists INSTANCE = new SessionLists();
    public final ArrayList listeners = new ArrayList();
    public final ArrayList pendingListeners = new ArrayList();
}
