package com.inmobi.commons.core.configs;

// Stand-in for the InMobi SDK (served by no registry here): the type only; ads load nothing.
public class AdConfig {

    public static class WebAssetCacheConfig {
    }

    public static class OmidConfig {
    }
}
