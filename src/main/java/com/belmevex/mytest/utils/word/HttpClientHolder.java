/*
 * Holds one OkHttpClient, created when this class is first loaded.
 */
package com.belmevex.mytest.utils.word;

import okhttp3.OkHttpClient;

class HttpClientHolder {
    public static final OkHttpClient client = new OkHttpClient();
}
