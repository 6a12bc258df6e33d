/*
 * Base application class that lazily builds the singleton component, exposes it through
 * generatedComponent(), and touches it in onCreate before super.onCreate runs.
 * ApplicationComponentManager calls the supplier only on first demand and then returns the cached
 * component, so every caller shares one graph. The component is built with this application as its
 * context and with an ApplicationModule.
 */
package com.belmevex.mytest.application;

import androidx.multidex.MultiDexApplication;
import app.di.ApplicationModule;

abstract class HiltMultiDexApplication
    extends MultiDexApplication
    implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Makes the component check in onCreate run at most once, even if onCreate is entered again.
     */
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public final Object get() {
            // A freshly created builder is used only to read its module field; the component
            // itself is constructed directly on the next lines.
            DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder();
            dagger.hilt.android.internal.modules.ApplicationContextModule contextModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltMultiDexApplication.this);
            // Fall back to a default module when none was supplied
            if (builder.applicationModule == null) {
                // Ensures SingletonCImpl receives a non-null module.
                builder.applicationModule = new ApplicationModule();
            }
            // The context module wraps this application instance, so application-context bindings
            // resolve to this object.
            return new DaggerAppComponent.SingletonCImpl(contextModule, builder.applicationModule);
        }
    });

    public HiltMultiDexApplication() {
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and application types are checked
            AppEntryPoint entryPoint = (AppEntryPoint) componentManager.generatedComponent();
            App app = (App) this;
            entryPoint.getClass();
        }
        super.onCreate();
    }
}
