/*
 * Reports a click on the first top banner. It sends an ad-action report for the bound ad, records
 * a tracking tag for the user through the fragment's repository, and sets a matching user
 * property. Banner name, sub-banner flag and user fields are read from the fragment when run()
 * executes, not when the task is built.
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.utils.restapiadsinhouse.AdsApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InterestTrackingTask implements Runnable {
    public final PracticeFragment fragment;
    public final AdsInHouseJSONObject.AdsObject adsObject;

    public InterestTrackingTask(PracticeFragment fragment, AdsInHouseJSONObject.AdsObject adsObject) {
        this.fragment = fragment;
        this.adsObject = adsObject;
    }

    @Override
    public final void run() {
        PracticeFragment fragment2 = this.fragment;
        String action = fragment2.banner.getName() != null ? fragment2.banner.getName() : "";
        // The code sent is 4 when the fragment shows its sub banner and 1 otherwise; a missing
        // banner name is sent as an empty string.
        new AdsApiClient().reportAdAction(this.adsObject.getAdGroupId(), this.adsObject.getAdId(), fragment2.useSubBanner ? 4 : 1, 1, fragment2.preferences.getUserField(1), action == null ? "" : action);
        HashMap<String, Object> hashMap = new HashMap<>();
        List<HashMap<String, String>> tags = new ArrayList<>();
        HashMap<String, String> tag = new HashMap<>();
        tag.put("tag", "Interest_Bntop1_click");
        tags.add(tag);
        hashMap.put("content", tags);
        fragment2.repository.userTracking(fragment2.preferences.getUserField(0), hashMap, null);
        fragment2.setUserProperty("Interest_Bntop1_click", "true");
    }
}
