/*
 * Immutable result of a network check: whether the connection is metered.
 */
package app.ads2;

public final class NetworkState {

    public final boolean metered;

    public NetworkState(boolean metered) {
        this.metered = metered;
    }

}
