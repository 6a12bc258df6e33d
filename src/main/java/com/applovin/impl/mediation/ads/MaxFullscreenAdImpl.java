package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class MaxFullscreenAdImpl {

    public static class b_2 {

        public static void a(b_2 owner, String adUnitId, MaxError error) {
        }
    }
}
