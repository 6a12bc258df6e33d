package com.inmobi.unifiedId;

// Stand-in for the InMobi SDK (served by no registry here): a (its R8-named deferred fetch) does
// nothing, as no ids are fetched; ads load nothing.
public final class InMobiUnifiedIdService {

    private InMobiUnifiedIdService() {
    }

    public static void a() {
    }
}
