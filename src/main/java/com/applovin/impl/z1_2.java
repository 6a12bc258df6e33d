package com.applovin.impl;

import java.util.List;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class z1_2 {

    public static void b(z1_2 owner, y1_2 content, List children) {
    }
}
