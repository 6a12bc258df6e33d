package com.belmevex.mytest.google.admod;

/**
 * Implemented by screens that show a banner; the banner code reports the height it takes, 0 when
 * the banner is gone, so the screen can fit its content above it.
 */
public interface BannerEvent {
    void updateContentViewWithBanner(int bannerHeight);
}
