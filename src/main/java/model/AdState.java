package model;

import ad.impl.AdPayload;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The state of a shown ad: its payload, and when its impression started (epoch milliseconds;
 * written under this object's lock).
 */
public final class AdState {

    public final AdPayload payload;
    public long startTime;

    public AdState(AdPayload payload) {
        this.payload = payload;
    }
}
