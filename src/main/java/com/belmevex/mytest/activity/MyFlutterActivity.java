/*
 * When created, it takes the preference helper from the app-wide AppSession and gets the
 * FirebaseAnalytics instance. It then reads the device language, user field 0 and the country code
 * from preferences.
 */
package com.belmevex.mytest.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyFlutterActivity extends AppCompatActivity {
    public PreferenceHelper preferenceHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferenceHelper = AppSession.getInstance(getApplicationContext()).preferences;
        FirebaseAnalytics.getInstance(this);

        preferenceHelper.getLanguageDevice();
        preferenceHelper.getUserField(0);
        preferenceHelper.getCountryCode();
    }
}
