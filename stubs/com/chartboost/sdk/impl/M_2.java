// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package com.chartboost.sdk.impl;

public final class M_2 {
    public interface b_2 {
    }
}
