package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class g8_2 {

    public static void A(g8_2 adView) {
    }

    public static void B(g8_2 adView) {
    }

    public static void y(g8_2 adView) {
    }

    public static void x(g8_2 adView, AdMetaInfo info) {
    }

    public static void z(g8_2 adView, AdMetaInfo info) {
    }
}
