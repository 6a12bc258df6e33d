package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class q1_2 {

    public static void a(q1_2 reporter, AdMetaInfo info) {
    }

    public static void b(q1_2 reporter, AdMetaInfo info) {
    }
}
