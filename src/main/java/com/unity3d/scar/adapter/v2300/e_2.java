/*
 * When run, hands a new d_2 wrapping itself to the rewarded ad's b method. d_2.onAdLoaded then
 * puts that rewarded ad into adapter field b under the metadata's placementId.
 */
package com.unity3d.scar.adapter.v2300;

class e_2 implements Runnable {

    public final g_2 c;
    public final com.unity3d.scar.adapter.v2300.scarads.g_2 a;
    public final adload.AdMetadata b;

    public e_2(g_2 scarAdapter, com.unity3d.scar.adapter.v2300.scarads.g_2 rewardedAd, adload.AdMetadata metadata) {
        this.c = scarAdapter;
        this.a = rewardedAd;
        this.b = metadata;
    }

    @Override
    public final void run() {
        d_2 listener = new d_2(this);
        a.b(listener);
    }
}
