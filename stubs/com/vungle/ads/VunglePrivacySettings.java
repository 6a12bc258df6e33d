// Stand-in for Vungle / Liftoff Monetize (com.vungle:vungle-ads, served by no registry here), with
// only the members the app calls: the privacy choices are kept in memory; no ads are served.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean gdprOptIn;
    private static String gdprMessageVersion;
    private static Boolean ccpaOptIn;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optedIn, String consentMessageVersion) {
        gdprOptIn = optedIn;
        gdprMessageVersion = consentMessageVersion;
    }

    public static String getGDPRStatus() {
        return gdprOptIn == null ? "unknown" : gdprOptIn ? "opted_in" : "opted_out";
    }

    public static String getGDPRMessageVersion() {
        return gdprMessageVersion;
    }

    public static void setCCPAStatus(boolean optedIn) {
        ccpaOptIn = optedIn;
    }

    public static String getCCPAStatus() {
        return ccpaOptIn == null ? "opted_in" : ccpaOptIn ? "opted_in" : "opted_out";
    }
}
