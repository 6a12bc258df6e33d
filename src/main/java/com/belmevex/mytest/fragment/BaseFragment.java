/*
 * Registers each instance on the default EventBus from onCreate to onDestroy and offers helpers
 * that log screen views and events to Firebase Analytics or send an event through
 * WorkevoTrackerHelper. The four subscriber methods do nothing here; subclasses override the ones
 * they handle.
 */
package com.belmevex.mytest.fragment;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.WorkevoTrackerHelper;
import event.AccountEvent;
import event.HomeSection;
import event.RewardRouteItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {

    /**
     * This is null when onCreate had no context, and again after onDestroy; every tracker method
     * checks it and logs nothing then.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    public PreferenceHelper preferenceHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus refuses to register a class with no @Subscribe method, so the empty handlers
        // below keep this call valid for subclasses that handle no events.
        EventBus.getDefault().register(this);
        if (getContext() != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        }
        preferenceHelper = AppSession.getInstance(getContext()).preferences;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mFirebaseAnalytics = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteEvent(RewardRouteItem eventRoute) {
        //catch event
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPracticeEvent(HomeSection eventPractice) {
        //catch event
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSigninEvent(AccountEvent eventSignIn) {
        //catch event
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdsmobEvent(AdsmobHelper event) {
        //catch event
    }

    public void trackerScreen(String screenViewName) {
        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenViewName);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    public void trackerEvent(String event, String typeEvent) {
        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            // The event name doubles as the parameter key, so trackerEvent("share", "facebook")
            // logs the event "share" with share=facebook.
            bundle.putString(event, typeEvent);
            mFirebaseAnalytics.logEvent(event, bundle);
        }
    }

    public void trackerWorkevoEvent(String eventName, String username, String jsonValue, VoidCallback listen){
        // This runs on the shared thread pool so the caller is not blocked. An empty username is
        // replaced by a fixed placeholder account before the three strings are handed to the task.
        new WorkevoTrackerHelper(listen).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{eventName, username.isEmpty() ? "deviceid@temporary.eup" : username, jsonValue});
    }
}
