package com.belmevex.mytest.google.admod;

/**
 * EventBus event about the ads of the app; REMOVE_ADS tells the screens to drop their banner.
 */
public class AdsmobHelper {
    public enum State {
        REMOVE_ADS
    }

    public final State state;

    public AdsmobHelper(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
