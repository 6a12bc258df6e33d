package com.inmobi.unifiedId;

import org.json.JSONObject;

// Stand-in for the InMobi SDK (served by no registry here): the type only; ads load nothing.
public interface InMobiUnifiedIdInterface {

    void onFetchCompleted(JSONObject ids, Error error);
}
