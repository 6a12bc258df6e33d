package com.inmobi.media;

import org.json.JSONObject;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class ea_2 {

    public static void a(ea_2 owner, h6_2 request, JSONObject json) {
    }

    public static void a(ea_2 adView) {
    }

    public static void b(ea_2 adView) {
    }
}
