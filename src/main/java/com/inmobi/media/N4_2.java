package com.inmobi.media;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class N4_2 {
}
