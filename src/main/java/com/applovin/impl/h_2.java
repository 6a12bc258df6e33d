package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class h_2 {

    public static void b(j2_2 loader, j_2 item, k_2 unit, com.applovin.impl.sdk.j_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void c(h_2 owner, com.applovin.impl.sdk.j_2 sdk, j_2 item, k_2 unit, d2_2 event, j2_2 loader) {
    }
}
