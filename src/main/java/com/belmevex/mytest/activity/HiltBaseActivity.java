package com.belmevex.mytest.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

abstract class HiltBaseActivity extends AppCompatActivity implements g9.d_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new BaseActivityContextListener((BaseActivity) this));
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

    public void inject() {
        if (!injected) {
            injected = true;
            ((BaseActivityComponent) generatedComponent()).inject((BaseActivity) this);
        }
    }

    /**
     * Called by the context listener. A screen's Hilt base overrides either this or inject(), so
     * each screen is injected through its own component interface.
     */
    public void injectIfNeeded() {
        inject();
    }

    // The screens' Hilt bases reach the component under these names as well.
    public final Object d() {
        return generatedComponent();
    }

    public final Object getComponent() {
        return generatedComponent();
    }

    public final Object componentManager() {
        return generatedComponent();
    }

}
