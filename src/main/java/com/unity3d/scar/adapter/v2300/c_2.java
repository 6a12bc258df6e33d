/*
 * When run, hands a new b_2 wrapping itself to the interstitial's b method. b_2.onAdLoaded then
 * puts that interstitial into adapter field b under the metadata's placementId.
 */
package com.unity3d.scar.adapter.v2300;

class c_2 implements Runnable {

    public final g_2 c;
    public final com.unity3d.scar.adapter.v2300.scarads.e_2 a;
    public final adload.AdMetadata b;

    public c_2(g_2 scarAdapter, com.unity3d.scar.adapter.v2300.scarads.e_2 interstitialAd, adload.AdMetadata metadata) {
        this.c = scarAdapter;
        this.a = interstitialAd;
        this.b = metadata;
    }

    @Override
    public final void run() {
        b_2 listener = new b_2(this);
        a.b(listener);
    }
}
