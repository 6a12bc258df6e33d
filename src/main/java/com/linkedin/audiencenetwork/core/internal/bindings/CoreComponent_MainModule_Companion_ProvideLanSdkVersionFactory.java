/*
 * Supplies the SDK version string returned by
 * CoreComponent.MainModule.Companion.provideLanSdkVersion. Because it needs no inputs, create()
 * always hands back the one instance held by InstanceHolder. get() calls the module method on each
 * use and throws NullPointerException if it yields null.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory implements Factory<String> {
    public static CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provideLanSdkVersion() {
        String lanSdkVersion = CoreComponent.MainModule.Companion.provideLanSdkVersion();
        // The check makes a missing version fail at injection time instead of surfacing as a null
        // string further on.
        Preconditions.checkNotNull(lanSdkVersion);
        return lanSdkVersion;
    }

    @Override
    public String get() {
        return provideLanSdkVersion();
    }

    public static final class InstanceHolder {
        private static final CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory();

        private InstanceHolder() {
        }

        public static CoreComponent_MainModule_Companion_ProvideLanSdkVersionFactory getInstance() {
            return INSTANCE;
        }
    }
}
