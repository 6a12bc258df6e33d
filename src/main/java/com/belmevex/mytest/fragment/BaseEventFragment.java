/*
 * Base fragment that ties analytics, preferences and EventBus to the fragment lifecycle. onCreate
 * fetches preferences, registers with the default EventBus and gets a FirebaseAnalytics instance;
 * onDestroy unregisters and drops analytics, so the logging helpers quietly do nothing outside
 * that window. Subclasses override the four main-thread subscribers to react to events.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.firebase.analytics.FirebaseAnalytics;

import event.AccountEvent;
import event.HomeSection;
import event.RewardRouteItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@dagger.hilt.android.AndroidEntryPoint
public abstract class BaseEventFragment extends ManagedComponentFragment {
    public PreferenceHelper preferences;
    public FirebaseAnalytics analytics;

    /**
     * Does nothing when analytics is null, which is the case before onCreate, after onDestroy, or
     * when onCreate had no context.
     */
    public final void logEvent(Bundle bundle, String eventName) {
        FirebaseAnalytics analytics = this.analytics;
        if (analytics != null) {
            analytics.logEvent(eventName, bundle);
        }
    }

    public final void setUserProperty(String name, String value) {
        FirebaseAnalytics analytics = this.analytics;
        if (analytics != null) {
            analytics.setUserProperty(name, value);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        preferences = AppSession.getInstance(getContext()).preferences;
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        analytics = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPracticeEvent(HomeSection event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSigninEvent(AccountEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteEvent(RewardRouteItem event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdsmobEvent(RemoveAdsEvent event) {

    }
}
