package com.inmobi.media;

import java.util.Map;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class Lb_2 {

    public static void c(String url, Map headers, Qb_2 callback) {
    }
}
