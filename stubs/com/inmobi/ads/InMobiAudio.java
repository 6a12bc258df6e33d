// Stand-in for the InMobi SDK's audio ad (com.inmobi.monetization:inmobi-ads, served by no
// registry here), with only the members the app's code calls. No ad is ever loaded into it.
package com.inmobi.ads;

public class InMobiAudio {

    /** R8 name of a lambda body of the audio ad; nothing to run without an ad. */
    public static void a(InMobiAudio audio) {
    }
}
