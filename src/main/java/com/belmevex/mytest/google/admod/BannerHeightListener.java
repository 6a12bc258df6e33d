/*
 * Callback through which BannerAdManager hands a banner height to its activity.
 */
package com.belmevex.mytest.google.admod;

public interface BannerHeightListener {
    void setBannerHeight(int height);
}
