// Stand-in (R8 name of the SDK's HttpMethod), with only the constant CallbackDispatcher reads.
package com.facebook;

public final class L_2 {
    public static final HttpMethod GET = HttpMethod.GET;

    private L_2() {
    }
}
