// Stand-in for AppLovin MAX's MaxAdPlacer (com.applovin:applovin-sdk, served by no registry here),
// with only the members the app calls. The placer places no ads, so its per-position callbacks
// (R8 names a(placer, position), b(placer, position, positions)) have nothing to update.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void a(MaxAdPlacer placer, int position) {
    }

    public static void b(MaxAdPlacer placer, int position, java.util.Collection<Integer> positions) {
    }
}
