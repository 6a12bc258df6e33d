// Stand-in (R8 name of the SDK's FetchedAppSettings), with only the member the app's lambda group reads:
// m = the raw automatic-advanced-matching rules (rawAamRules) of the served settings.
package com.facebook.internal;

public final class A_2 {
    public final String m;

    A_2(String rawAamRules) {
        m = rawAamRules;
    }
}
