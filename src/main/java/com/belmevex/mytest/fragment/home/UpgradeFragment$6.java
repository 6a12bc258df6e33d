/*
 * Gson type token capturing ArrayList<ReviewObject.Review> through its superclass, so JSON arrays
 * deserialize into a typed list of reviews.
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.data.ReviewObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UpgradeFragment$6 extends TypeToken<ArrayList<ReviewObject.Review>> {
    final UpgradeFragment fragment;

    public UpgradeFragment$6(UpgradeFragment upgradeFragment) {
        fragment = upgradeFragment;
    }
}
