package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class D1_2 {

    public static void x(D1_2 owner, int position) {
    }

    public static void y(D1_2 target, AdMetaInfo info) {
    }

    public static void z(D1_2 target, AdMetaInfo info) {
    }
}
