// Stand-in for AppLovin MAX's MaxAdPlacer (com.applovin:applovin-sdk, served by no registry here),
// with only the member the app calls. The placer places no ads, so its per-position callback
// (R8 name a(placer, position)) has nothing to update.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void a(MaxAdPlacer placer, int position) {
    }
}
