package com.inmobi.media;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name): its Play Billing purchase hook.
 * The SDK is not in this build and ads load nothing, so the purchase update is not tracked.
 */
public final class Y9_2 {

    public static void a(BillingResult billingResult, List list) {
    }
}
