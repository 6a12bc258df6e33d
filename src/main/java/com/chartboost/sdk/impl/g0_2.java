package com.chartboost.sdk.impl;

import android.media.MediaPlayer;
import android.view.SurfaceView;

import app.bridge2.SessionCallbacks;

/*
 * Stand-in for an internal class of the Chartboost SDK (R8 name): its video player. The SDK is not
 * in this build and ads load nothing, so no player is ever made. Only the members the tree uses
 * are here.
 */
public class g0_2 {

    public MediaPlayer a;
    public SurfaceView b;
    public SessionCallbacks c;
    /** Prepared. */
    public boolean i;
    /** Play once prepared. */
    public boolean j;
    public s0_2 o;

    /** Starts playing. */
    public void j() {
    }

    /** Reports a playback error. */
    public void e() {
    }
}
