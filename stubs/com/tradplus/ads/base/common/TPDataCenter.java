// Stand-in for TradPlus (served by no registry here); ads load nothing.
package com.tradplus.ads.base.common;

public class TPDataCenter {
    public interface OnTPNetworkTypeListener {
        void onResult(int networkType);
    }
}
