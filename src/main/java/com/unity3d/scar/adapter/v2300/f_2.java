/*
 * When run, calls the banner object's b method with null, and passes nothing back to the adapter
 * for storage.
 */
package com.unity3d.scar.adapter.v2300;

class f_2 implements Runnable {
    public final com.unity3d.scar.adapter.v2300.scarads.c_2 a;

    public f_2(com.unity3d.scar.adapter.v2300.scarads.c_2 bannerAd) {
        this.a = bannerAd;
    }

    @Override
    public final void run() {
        a.b(null);
    }
}
