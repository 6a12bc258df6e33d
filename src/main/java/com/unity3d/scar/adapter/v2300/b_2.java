package com.unity3d.scar.adapter.v2300;

/**
 * Load callback for one interstitial request. It reads the adapter, ad and metadata from the
 * loader that created it.
 */
class b_2 implements adload.AdLoadListener {

    public final c_2 a;

    public b_2(c_2 loader) {
        this.a = loader;
    }

    // Stores the loaded interstitial ad under its metadata key.
    @Override
    public final void onAdLoaded() {
        c_2 loader = this.a;
        loader.c.b.put(loader.b.placementId, loader.a);
    }
}
