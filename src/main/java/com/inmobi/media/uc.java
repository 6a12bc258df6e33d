package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import org.json.JSONObject;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class uc {

    /** Hands the fetched unified ids, or the error, to the app's listener. */
    public static void b(InMobiUnifiedIdInterface listener, JSONObject ids, Error error) {
        listener.onFetchCompleted(ids, error);
    }
}
