package com.applovin.impl.sdk;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class d_2 {

    /** Told when an ad of the service arrives, with its zone. */
    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad, String zone);
    }

    public static void a(d_2 owner, a_2 listener, c_2.a_2 request, com.applovin.impl.q_2 source, com.applovin.impl.sdk.ad.b_2 ad, String zone) {
    }
}
