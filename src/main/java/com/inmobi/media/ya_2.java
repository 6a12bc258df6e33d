package com.inmobi.media;

import com.inmobi.ads.WatermarkData;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class ya_2 {

    public static void a(ya_2 owner) {
    }

    public static void b(ya_2 owner) {
    }

    public static void a(ya_2 owner, String value) {
    }

    public static void a(ya_2 owner, byte[] bytes, WatermarkData watermarkData) {
    }
}
