// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk, served by no registry here), with only
// the members the app calls. The SDK initialises at once and ads load nothing: every load ends in
// onError with "no ad" (20001), on the main thread.
package com.bytedance.sdk.openadsdk.api.model;

public class PAGErrorModel {
    /** Pangle's code for a request that got no ad. */
    public static final int NO_AD = 20001;
    private final int errorCode;
    private final String errorMessage;

    public PAGErrorModel(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
