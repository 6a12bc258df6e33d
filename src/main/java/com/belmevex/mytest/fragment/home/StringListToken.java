/*
 * Gson type token for ArrayList<String>, keeping the element type that erasure drops at runtime.
 */
package com.belmevex.mytest.fragment.home;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListToken extends TypeToken<ArrayList<String>> {
    final PracticeFragment fragment;

    public StringListToken(PracticeFragment fragment) {
        this.fragment = fragment;
    }
}
