package com.applovin.impl.adview;

import com.google.gson.Gson;

import java.util.List;

/**
 * Shared helper the build placed in this package (app code, not part of AppLovin): the JSON text
 * of a list, as the saved-word files hold it; callers read it back with Gson.
 */
public final class w_2 {
    private w_2() {
    }

    public static String a(List<?> list) {
        return new Gson().toJson(list);
    }
}
