/*
 * Gives SplashScreenActivity the same lazily created, double-checked component and Hilt view-model
 * factory as HiltBaseActivity, but with no custom creation extras. Injection itself is done by
 * SplashActivityContextListener, which checks and sets injected.
 */
package com.belmevex.mytest.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

abstract class HiltSplashActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSplashActivityBase() {
        // The cast requires subclasses to be SplashScreenActivity, or construction throws
        // ClassCastException.
        addOnContextAvailableListener(new SplashActivityContextListener((SplashScreenActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

}
