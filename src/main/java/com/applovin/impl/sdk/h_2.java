package com.applovin.impl.sdk;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class h_2 {

    /** Listener side of h_2. */
    public interface a_2 {
    }

    public static void b(a_2 listener, int position) {
    }
}
