/*
 * Gson type token whose superclass keeps ArrayList<String> at runtime, letting fromJson build a
 * typed list of strings.
 */
package com.belmevex.mytest.fragment.home;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UpgradeFragment$1 extends TypeToken<ArrayList<String>> {
    final UpgradeFragment fragment;

    public UpgradeFragment$1(UpgradeFragment upgradeFragment) {
        fragment = upgradeFragment;
    }
}
