package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class y5_2 {

    public static void z(y5_2 target) {
    }

    public static void A(y5_2 target) {
    }

    public static void x(y5_2 target) {
    }

    public static void B(y5_2 target, AdMetaInfo info) {
    }

    public static void y(y5_2 target, AdMetaInfo info) {
    }
}
