/*
 * Hands out at most one active session per slot. A new session is created and weakly tracked only
 * when no tracked session that is still active uses the same slot id.
 */
package app.ads2;

import ad.impl.AdPayload;
import app.util.WeakList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AdSessionRegistry {

    public final WeakList sessions;

    public AdSessionRegistry() {
        this.sessions = new WeakList();
    }

    public synchronized ClickHandler registerSession(AdPayload adRequest) {
        ArrayList<ClickHandler> list = new ArrayList<>();
        sessions.copyTo(list);
        for (ClickHandler session : list) {
            if (session.isActive() && session.adRequest.slotId.equals(adRequest.slotId)) {
                // Returns null rather than a second session, so callers must treat null as meaning
                // the slot is already busy.
                return null;
            }
        }
        ClickHandler session = new ClickHandler(adRequest);
        sessions.references.add(new WeakReference<>(session));
        return session;
    }
}
