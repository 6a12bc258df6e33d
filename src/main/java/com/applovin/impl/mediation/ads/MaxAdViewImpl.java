package com.applovin.impl.mediation.ads;

import com.applovin.impl.mediation.d_2;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class MaxAdViewImpl {

    public static void b(MaxAdViewImpl owner, a_2.a_3 ad, d_2.b_2 listener) {
    }
}
