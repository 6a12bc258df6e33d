/*
 * Handles the server reply to a practice sync for the result screen. A returned user record is
 * marked synced, put at the front of the history list and saved under key and number, and a
 * home-section refresh event is posted. Without a user, syncData is put at the front of the key's
 * sync-later list instead. If pendingItems has entries, they are then uploaded as JSON with a
 * further callback; otherwise flag 0 of continueEnabledFlags is set and the Continue button is
 * checked again.
 */
package com.belmevex.mytest.activity.practice;

import androidx.annotation.Nullable;

import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;

import app.callback2.DataListener;

import event.HomeSection;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import com.belmevex.mytest.utils.AppHelpers;

public final class SyncPracticeCallback implements DataListener {
    public final PracticeResultActivity activity;
    public final ArrayList users;
    public final String key;
    public final int number;
    public final DataSyncPractice syncData;
    public final ArrayList pendingItems;
    public final String source;

    public SyncPracticeCallback(PracticeResultActivity activity, ArrayList users, String key, int number, DataSyncPractice syncData, ArrayList pendingItems, String source) {
        this.activity = activity;
        this.users = users;
        this.key = key;
        this.number = number;
        this.syncData = syncData;
        this.pendingItems = pendingItems;
        this.source = source;
    }

    @Override
    public void onData(@Nullable Object data) {
        JsonResultPostSyncPractice response = (JsonResultPostSyncPractice) data;
        PracticeResultActivity activity = this.activity;
        String str = this.key;
        if (response != null && response.getUser() != null) {
            response.getUser().setSynced(true);
            ArrayList users = this.users;
            // Index 0 puts the newest synced result first in the list.
            users.add(0, response.getUser());
            // number is stored as its decimal string; for example, 20 becomes "20".
            activity.appHelper.setHisPracticeV2(str, String.valueOf(this.number), users);
            EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECENTLY_PRACTICE));
        } else {
            // A failed sync is kept with the newest entry first, so the stored list grows by one
            // on each failure.
            ArrayList<DataSyncPractice> arrayList = activity.appHelper.getListDataSyncPracticeLater(str);
            arrayList.add(0, this.syncData);
            activity.appHelper.setListDataSyncPracticeLater(str, arrayList);
        }

        ArrayList arrays = this.pendingItems;
        // While items are pending, this method does not set the Continue flag itself.
        if (!arrays.isEmpty()) {
            MigiiRepository handler = new MigiiRepository();
            String json = AppHelpers.toJson(arrays);
            handler.uploadHistory(json, this.source, new androidx.media3.exoplayer.analytics.m_2(activity, handler, this.number, this.source, 1));
        } else {
            activity.continueEnabledFlags[0] = true;
            activity.updateContinueButton();
        }
    }
}
