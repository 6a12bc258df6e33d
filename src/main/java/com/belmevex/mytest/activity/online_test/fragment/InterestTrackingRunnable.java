/*
 * Records one interest click: it posts a tracking entry tagged with the click name under user
 * field 0 from preferences, then sets that name as a user property with the value "true".
 */
package com.belmevex.mytest.activity.online_test.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class InterestTrackingRunnable implements Runnable {
    public final OverviewOnlineTestFragment fragment;

    public InterestTrackingRunnable(OverviewOnlineTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        OverviewOnlineTestFragment overviewOnlineTestFragment = fragment;
        // Payload shape: {"content": [{"tag": name}]}, a list holding one tag map.
        HashMap<String, Object> hashMap = new HashMap<>();
        ArrayList arrayList = new ArrayList();
        HashMap hashMap2 = new HashMap();
        hashMap2.put("tag", "Interest_Bnonlexam_click");
        arrayList.add(hashMap2);
        hashMap.put("content", arrayList);
        overviewOnlineTestFragment.swaggerRepository.userTracking(overviewOnlineTestFragment.preferences.getUserField(0), hashMap, null);
        overviewOnlineTestFragment.setUserProperty("Interest_Bnonlexam_click", "true");
    }
}
