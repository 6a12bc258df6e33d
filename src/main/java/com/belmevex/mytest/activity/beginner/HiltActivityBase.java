/*
 * Activity base that holds a lazily built Hilt ActivityComponentManager and wraps the default
 * ViewModel factory with Hilt's activity factory. Its constructor registers an
 * IntroduceInjectListener, which casts this object to GioiThieuBangCCActivity, so
 * GioiThieuBangCCActivity must be the concrete subclass.
 */
package com.belmevex.mytest.activity.beginner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by IntroduceInjectListener so that the context callback does its work only once.
     */
    public boolean injected = false;

    public HiltActivityBase() {
        this.addOnContextAvailableListener(new IntroduceInjectListener((GioiThieuBangCCActivity) this));
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object monitor = this.lock;

            synchronized(monitor) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }
}
