// Stand-in for the InMobi SDK's banner (com.inmobi.monetization:inmobi-ads, served by no registry
// here), with only the members the app's code calls. No ad is ever loaded into it.
package com.inmobi.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InMobiBanner {

    /** R8 name of a lambda body of the banner; nothing to run without an ad. */
    public static void a(InMobiBanner banner, Function0<Unit> action) {
    }
}
