package com.belmevex.mytest.utils;

import android.content.Context;

import com.belmevex.mytest.utils.other.NetworkUtils;

/**
 * The network check under the name the screens call it by; NetworkUtils does the check.
 */
public class NetworkHelper {

    public static boolean isNetWork(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
