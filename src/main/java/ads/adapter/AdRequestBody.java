/*
 * Final implementation of an SDK network interface, overriding two methods that return a
 * StringBuffer and a Map.
 */
package ads.adapter;

import java.util.Map;

public final class AdRequestBody implements com.fyber.inneractive.sdk.network.o_2 {
    @Override  // com.fyber.inneractive.sdk.network.o_2
    public final StringBuffer a() {
        throw null;
    }

    @Override  // com.fyber.inneractive.sdk.network.o_2
    public final Map b() {
        throw null;
    }
}
