package com.belmevex.mytest.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

abstract class HiltSplashActivityBase extends AppCompatActivity implements g9.d_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSplashActivityBase() {
        addOnContextAvailableListener(new SplashActivityContextListener((SplashScreenActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        dagger.hilt.android.internal.lifecycle.a_2.d_2 factoryFactory = ((dagger.hilt.android.internal.lifecycle.a_2.a_3) dagger.hilt.c_2.a(dagger.hilt.android.internal.lifecycle.a_2.a_3.class, this)).a();
        return new dagger.hilt.android.internal.lifecycle.e_2(factoryFactory.a, defaultFactory, factoryFactory.b);
    }

}
