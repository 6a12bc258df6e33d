// Stand-in for Unity Ads' store API (served by no registry here), with only the members the app's
// code calls; no ads are served and no store events are sent.
package com.unity3d.services.store.core.api;

public class Store {

    /** R8 name of a lambda body that reports a store event; nothing is sent here. */
    public static void a(Integer operationId, String result) {
    }
}
