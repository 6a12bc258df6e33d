/*
 * Receives the results of the splash screen's account sync requests. Type 0 saves practice history
 * and any other type saves test history, with each entry marked synced first. onEnabled is used
 * with type 2 after a device update: it asks for the user device manager and hands the answer to
 * SplashCallback mode 1.
 */
package com.belmevex.mytest.activity;

import android.os.AsyncTask;

import com.belmevex.mytest.data.sync_v2.JsonGetListSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonGetListSyncTest;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.FetchTask;

import java.util.Locale;

import api.callback.ResponseCallback;
import app.callback2.EnabledListener;
import retrofit2.Response;

public final class SyncResultCallback implements ResponseCallback, EnabledListener {

    public final int type;
    public final SplashScreenActivity activity;
    /**
     * StartupTask passes the second user field here for types 0 and 1 and the first for type 2. It
     * is the query token in onEnabled and the first argument when history is saved.
     */
    public final String accessToken;

    public SyncResultCallback(SplashScreenActivity activity, String accessToken, int type) {
        this.type = type;
        this.activity = activity;
        this.accessToken = accessToken;
    }

    @Override
    public void onEnabled(boolean isEnabled) {
        if (isEnabled) {
            FetchTask fetchTask = new FetchTask(null, new SplashCallback(activity, 1));
            // Locale.ENGLISH keeps the formatting independent of the device locale. The token is
            // inserted as it is, with no URL encoding.
            fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.format(Locale.ENGLISH, "https://service.example/resapi/Users/userDeviceManagerGet?access_token=%s", accessToken));
        }
    }

    @Override
    public void onResponse(Response response) {
        PreferenceHelper helper = activity.preferenceHelper;
        switch (type) {
            case 0: {
                JsonGetListSyncPractice practice = null;
                if (response != null && response.body() != null)
                    practice = (JsonGetListSyncPractice) response.body();
                // A failed call, an empty body or a null list saves nothing, so the local history
                // stays as it was.
                if (practice != null && practice.getUser() != null) {
                    // Every entry is flagged synced before saving, so the stored copy is marked as
                    // matching the server.
                    for (JsonResultPostSyncPractice.User user : practice.getUser())
                        user.setSynced(true);
                    helper.setHisPracticeV2(accessToken, String.valueOf(helper.getUserIdNumber()), practice.getUser());
                }
                break;
            }
            default: {
                JsonGetListSyncTest test = null;
                if (response != null && response.body() != null)
                    test = (JsonGetListSyncTest) response.body();
                if (test != null && test.getUser() != null) {
                    for (JsonResultPostSyncTest.User user : test.getUser())
                        user.setSynced(true);
                    helper.setHisExamV2(accessToken, String.valueOf(helper.getUserIdNumber()), test.getUser());
                }
                break;
            }
        }
    }
}
