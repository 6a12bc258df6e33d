/*
 * Gson type token capturing ArrayList<SalePercentObject> through its superclass, so JSON arrays
 * deserialize into a typed list of those objects.
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.data.SalePercentObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UpgradeFragment$8 extends TypeToken<ArrayList<SalePercentObject>> {
    final UpgradeFragment fragment;

    public UpgradeFragment$8(UpgradeFragment upgradeFragment) {
        fragment = upgradeFragment;
    }
}
