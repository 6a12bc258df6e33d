// Stand-in (R8 name of the SDK's AccessTokenAppIdPair), with only the member the app's lambda group
// reads: a = the application id.
package com.facebook.appevents;

public final class a_2 {
    public final String a;

    a_2(String applicationId) {
        a = applicationId;
    }
}
