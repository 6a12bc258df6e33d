package com.applovin.impl;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build:
 * ads load nothing, so every getter answers null. Only the members the tree calls are here.
 */
public final class m3_2 {

    public static Object c(Long value) { return null; }
}
