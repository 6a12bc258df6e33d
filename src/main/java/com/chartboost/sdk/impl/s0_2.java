package com.chartboost.sdk.impl;

/*
 * Stand-in for an internal class of the Chartboost SDK (R8 name): the download statistics of a
 * video. The SDK is not in this build and ads load nothing. Only the fields the tree uses are here.
 */
public class s0_2 {

    /** Bytes of the video file. */
    public long e;

    /** Download rate the player works out once the video is prepared. */
    public float b;
}
