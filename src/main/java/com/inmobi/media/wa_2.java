package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.GeolocationPermissions;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class wa_2 {

    public static void a(JsResult result, DialogInterface dialog, int which) {
    }

    public static void b(JsResult result, DialogInterface dialog, int which) {
    }

    public static void c(JsResult result, DialogInterface dialog, int which) {
    }

    public static void a(GeolocationPermissions.Callback callback, String message, DialogInterface dialog, int which) {
    }

    public static void b(GeolocationPermissions.Callback callback, String message, DialogInterface dialog, int which) {
    }
}
