package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.d_2;
import com.vungle.ads.internal.model.b_2;
import com.vungle.ads.internal.util.l_2;

/*
 * Stand-in for an internal class of the Vungle SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class e_2 {

    public static class a_2 {
    }

    public static void a(a_2 target, b_2 advertisement, l_2 pathProvider, d_2 downloader, com.vungle.ads.internal.executor.e_2 executor) {
    }
}
