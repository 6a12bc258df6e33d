// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, served by no registry here), with
// only the members the app calls. The SDK initialises at once and ads load nothing: every load
// ends in onAdLoadFailed with NO_FILL, on the main thread.
package com.applovin.mediation;

public class MaxErrorCode {
    public static final int UNSPECIFIED = -1;
    public static final int NO_FILL = 204;
    public static final int AD_LOAD_FAILED = -5001;
    public static final int NO_NETWORK = -1009;

}
