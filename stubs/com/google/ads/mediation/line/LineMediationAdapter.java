// Stand-in for the AdMob LINE mediation adapter (com.google.ads.mediation:line, served by no
// registry here). The app only names the class, as the key of its network extras in an
// AdRequest; no LINE ads are served.
package com.google.ads.mediation.line;

public class LineMediationAdapter {
    public LineMediationAdapter() {
    }
}
