package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class rc {

    public static void a(E0_2 callback, rc handler, InMobiAdRequestStatus status) {
    }

    public static void a(rc target, InMobiAdRequestStatus status) {
    }

    public static void b(rc target, InMobiAdRequestStatus status) {
    }

    public static void a(rc target, java.util.Map values) {
    }

    public static void b(rc target, java.util.Map values) {
    }

    public static void a(rc target) {
    }

    public static void b(rc target) {
    }

    public static void c(rc target) {
    }
}
