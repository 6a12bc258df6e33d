package com.applovin.impl.sdk;

import java.io.File;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class c_2 {

    /** A request of the service. */
    public static class a_2 {
    }

    /** Told when an ad of the service arrives. */
    public interface c_3 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }

    public static void b(c_2 owner, File file, c_3 listener, a_2 request) {
    }
}
