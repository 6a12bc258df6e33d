package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.mediation.ads.a_2;
import com.applovin.impl.w2_2;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class MediationServiceImpl {

    public static void c(MediationServiceImpl target, w2_2 adRecord, g_2 request, Activity activity, a_2.a_3 listener) {
    }
}
