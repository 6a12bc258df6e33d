/*
 * Hilt support beneath BaseActivity. The constructor registers a listener that injects once a
 * context exists and turns on SavedStateHandle creation. The component manager is created lazily
 * on first request, and the view-model factory and creation extras route view models through Hilt.
 * The injected flag makes inject run once, and a subclass can switch to its own component by
 * overriding injectIfNeeded.
 */
package com.belmevex.mytest.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

abstract class HiltBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile together with componentLock gives double-checked creation: concurrent first calls
     * build one manager, and later calls skip the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // The cast requires every subclass to be a BaseActivity; any other subclass throws
        // ClassCastException during construction.
        addOnContextAvailableListener(new BaseActivityContextListener((BaseActivity) this));
        // Stands in for ComponentActivity 1.5 (activity 1.2.4 is the newest whose resources link
        // with aapt 1): Hilt's view-model factory makes each SavedStateHandle from these.
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // The owner keys, plus the intent's extras as default arguments when present, let each
        // SavedStateHandle start with the launching intent's values. With no extras, that key
        // stays unset.
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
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

    public void inject() {
        // The flag turns repeat calls into no-ops, so fields are injected at most once per
        // instance.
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

}
