package com.unity3d.scar.adapter.v2300;

/**
 * Load callback for one rewarded request. It reads the adapter, ad and metadata from the loader
 * that created it.
 */
class d_2 implements adload.AdLoadListener {

    public final e_2 a;

    public d_2(e_2 loader) {
        this.a = loader;
    }

    // Stores the loaded rewarded ad under its metadata key.
    @Override
    public final void onAdLoaded() {
        e_2 loader = this.a;
        loader.c.b.put(
                loader.b.placementId,
                loader.a);
    }
}
