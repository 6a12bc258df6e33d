/*
 * Builds CapabilitiesHelperImpl objects for Dagger. The factory holds providers for the
 * application Context and the uncaught-exception handler, and each get() call pulls one value from
 * each and passes them to the constructor through newInstance. create() wires the providers, while
 * newInstance() builds an object straight from values already in hand.
 */
package com.linkedin.audiencenetwork.core.internal;

import javax.inject.Provider;

import android.content.Context;

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CapabilitiesHelperImpl_Factory implements Factory<CapabilitiesHelperImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<LiUncaughtExceptionHandler> exceptionHandlerProvider;

  public CapabilitiesHelperImpl_Factory(Provider<Context> appContextProvider,
      Provider<LiUncaughtExceptionHandler> exceptionHandlerProvider) {
    this.appContextProvider = appContextProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public CapabilitiesHelperImpl get() {
    // Providers are asked in argument order, Context first. Whether each call yields a shared or a
    // new dependency depends on how that provider is bound.
    return newInstance(appContextProvider.get(), exceptionHandlerProvider.get());
  }

  public static CapabilitiesHelperImpl_Factory create(Provider<Context> appContextProvider,
      Provider<LiUncaughtExceptionHandler> exceptionHandlerProvider) {
    return new CapabilitiesHelperImpl_Factory(appContextProvider, exceptionHandlerProvider);
  }

  public static CapabilitiesHelperImpl newInstance(Context appContext,
      LiUncaughtExceptionHandler exceptionHandler) {
    return new CapabilitiesHelperImpl(appContext, exceptionHandler);
  }
}
