// Stand-in for Vungle (served by no registry here): keeps the app set id; no ads are served.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class a_2 {
    public String appSetId;

    public static void b(a_2 platform, AppSetIdInfo info) {
        platform.appSetId = info.getId();
    }
}
