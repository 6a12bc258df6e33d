/*
 * Supplies a kotlinx.coroutines Semaphore from
 * CoreComponent.MainModule.Companion.provideSemaphore, using a single stateless factory kept in
 * InstanceHolder.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.sync.Semaphore;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideSemaphoreFactory implements Factory<Semaphore> {
    public static CoreComponent_MainModule_Companion_ProvideSemaphoreFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * The permit count is set by the module method, not here. This method only forwards the result
     * and throws NullPointerException if it is null.
     */
    public static Semaphore provideSemaphore() {
        Semaphore semaphore = CoreComponent.MainModule.Companion.provideSemaphore();
        Preconditions.checkNotNull(semaphore);
        return semaphore;
    }

    @Override
    public Semaphore get() {
        return provideSemaphore();
    }

    public static final class InstanceHolder {
        /**
         * The factory has no fields, so one instance can serve every create() call.
         */
        private static final CoreComponent_MainModule_Companion_ProvideSemaphoreFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideSemaphoreFactory();

        private InstanceHolder() {
        }

        public static CoreComponent_MainModule_Companion_ProvideSemaphoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
