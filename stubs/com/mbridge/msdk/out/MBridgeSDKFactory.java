// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea, served by no registry here), with only
// the members the app calls: the consent choices are kept in memory; no ads are served.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }

    public static class MBridgeSDK {
        public static final int IS_SWITCH_ON = 1;
        public static final int IS_SWITCH_OFF = 0;
        private int consentStatus = -1;
        private boolean doNotTrack;

        public void setConsentStatus(Context context, int status) {
            consentStatus = status;
        }

        public int getConsentStatus() {
            return consentStatus;
        }

        public void setDoNotTrackStatus(boolean status) {
            doNotTrack = status;
        }

        public boolean getDoNotTrackStatus() {
            return doNotTrack;
        }
    }
}
