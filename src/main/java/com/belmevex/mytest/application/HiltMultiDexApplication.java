package com.belmevex.mytest.application;

import androidx.multidex.MultiDexApplication;
import app.di.ApplicationModule;

abstract class HiltMultiDexApplication
    extends MultiDexApplication
    implements g9.d_2 {
    /**
     * Set to true before the casts run, so a failing check is not repeated on a later onCreate
     * call.
     */
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.e_2 componentManager = new dagger.hilt.android.internal.managers.e_2(new dagger.hilt.android.internal.managers.g_2() {
        @Override
        public final Object get() {
            DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder();
            dagger.hilt.android.internal.modules.c_2 contextModule = new dagger.hilt.android.internal.modules.c_2(HiltMultiDexApplication.this);
            // Fall back to a default module when none was supplied
            if (builder.applicationModule == null) {
                builder.applicationModule = new ApplicationModule();
            }
            return new DaggerAppComponent.SingletonCImpl(contextModule, builder.applicationModule);
        }
    });

    public HiltMultiDexApplication() {
    }

    /**
     * Returns the same object that onCreate casts to AppEntryPoint.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.d();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and application types are checked
            AppEntryPoint entryPoint = (AppEntryPoint) componentManager.d();
            App app = (App) this;
            // If the component were null, this call would throw NullPointerException here rather
            // than later.
            entryPoint.getClass();
        }
        // The checks run before super.onCreate(), so a type mismatch fails before any base-class
        // startup work.
        super.onCreate();
    }
}
