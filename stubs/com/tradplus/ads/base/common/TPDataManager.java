// Stand-in for TradPlus (served by no registry here): the network type is kept; ads load nothing.
package com.tradplus.ads.base.common;

public class TPDataManager {
    public int networkType;

    public static void a(TPDataManager manager, int networkType) {
        manager.networkType = networkType;
    }
}
