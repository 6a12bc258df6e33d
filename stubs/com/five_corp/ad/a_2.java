package com.five_corp.ad;

/*
 * Stand-in for the Five ad SDK (com.five_corp.ad, served by no registry here) under the R8 name
 * the app's code uses: an ad's controller. Ads load nothing; only the members the tree calls.
 */
public class a_2 {

    /** Takes the config of a placement; nothing is loaded for it here. */
    public void d(String placementId) {
    }
}
