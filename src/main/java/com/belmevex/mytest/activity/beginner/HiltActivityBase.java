package com.belmevex.mytest.activity.beginner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.w2_2;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodels.ViewModelScopeBuilder;

/**
 * The constructor casts this to GioiThieuBangCCActivity, so only that subclass can extend this
 * base.
 */
abstract class HiltActivityBase extends AppCompatActivity implements ComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        this.addOnContextAvailableListener(new IntroduceInjectListener((GioiThieuBangCCActivity) this));
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object component() {
        // The volatile field and the second null check under the lock ensure only one manager is
        // created when two threads race.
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
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory factoryFactory = ((dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint) dagger.hilt.EntryPoints.get(this, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint.class)).a();
        // getClass here throws NullPointerException if the default factory is null, before it gets
        // wrapped.
        defaultFactory.getClass();
        ViewModelScopeBuilder builder = factoryFactory.b;
        w2_2 keys = factoryFactory.a;
        // Wraps the default factory so Hilt-provided view models and plain ones both resolve.
        return new dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(keys, defaultFactory, builder);
    }
}
