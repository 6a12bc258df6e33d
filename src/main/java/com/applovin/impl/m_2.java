package com.applovin.impl;

import java.util.List;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class m_2 {

    public static void a(m_2 owner, List items, com.applovin.impl.sdk.j_2 sdk, d2_2 event, j2_2 loader) {
    }
}
