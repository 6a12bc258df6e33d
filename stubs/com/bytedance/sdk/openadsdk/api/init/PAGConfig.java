// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk, served by no registry here), with only
// the members the app calls. The SDK initialises at once and ads load nothing: every load ends in
// onError with "no ad" (20001), on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private final String appId;
    private final int appIconId;
    private final boolean debugLog;

    PAGConfig(Builder builder) {
        this.appId = builder.appId;
        this.appIconId = builder.appIconId;
        this.debugLog = builder.debugLog;
    }

    public String getAppId() {
        return appId;
    }

    public int getAppIconId() {
        return appIconId;
    }

    public boolean isDebugLog() {
        return debugLog;
    }

    public static class Builder {
        private String appId;
        private int appIconId;
        private boolean debugLog;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int appIconId) {
            this.appIconId = appIconId;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
