package com.applovin.impl;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build:
 * ads load nothing, so every getter answers null. Only the members the tree calls are here.
 */
public final class k3_2 {

    /** A one-argument mapping used by the SDK's settings. */
    public interface a_2 {
        Object a(Object value);
    }
}
