package com.vungle.ads.internal.model;

/*
 * Stand-in for an internal class of the Vungle SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class b_2 {
}
