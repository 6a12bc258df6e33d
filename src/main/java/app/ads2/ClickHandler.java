package app.ads2;

import ad.impl.AdPayload;

/**
 * Holds an ad payload together with its active state.
 */
public final class ClickHandler {

    public final AdPayload adRequest;
    /**
     * Starts true. Only active sessions block a new registration for the same slot.
     */
    public boolean active;

    public ClickHandler(AdPayload adRequest) {
        this.adRequest = adRequest;
        this.active = true;
    }

    public synchronized boolean isActive() {
        return active;
    }
}
