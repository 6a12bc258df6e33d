package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import kotlin.coroutines.jvm.internal.SuspendFunction;

import java.util.List;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name): its Play Billing purchase hook.
 * The SDK is not in this build and ads load nothing, so the purchase update is not tracked.
 */
public final class Y9_2 {

    public static void a(BillingResult billingResult, List list) {
    }

    public static void a(Y9_2 owner, W9_2 extra, BillingResult billingResult, List list) {
    }

    public static void b(Y9_2 owner, W9_2 extra, BillingResult billingResult, List list) {
    }

    public static void a(SuspendFunction target, Y9_2 extra) {
    }

    public static void b(SuspendFunction target, Y9_2 extra) {
    }
}
