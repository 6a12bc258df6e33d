/*
 * Builds LiUncaughtExceptionHandlerImpl objects for Dagger from three providers: the application
 * Context, a Logger and a Boolean flag. The constructor or create only stores the providers, and
 * get() later reads them and passes their values to newInstance, so each get() call yields a new
 * handler.
 */
package com.linkedin.audiencenetwork.core.internal.exceptionhandler;

import app.annotation.Provider;

import android.content.Context;

import com.linkedin.audiencenetwork.core.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiUncaughtExceptionHandlerImpl_Factory implements Factory<LiUncaughtExceptionHandlerImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Boolean> handleSdkCrashesGracefullyProvider;

  public LiUncaughtExceptionHandlerImpl_Factory(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider, Provider<Boolean> handleSdkCrashesGracefullyProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.handleSdkCrashesGracefullyProvider = handleSdkCrashesGracefullyProvider;
  }

  @Override
  public LiUncaughtExceptionHandlerImpl get() {
    // The Boolean from the provider is unboxed into the boolean parameter of newInstance, so a
    // provider that returns null makes this call throw a NullPointerException.
    return newInstance(appContextProvider.get(), loggerProvider.get(), handleSdkCrashesGracefullyProvider.get());
  }

  public static LiUncaughtExceptionHandlerImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider, Provider<Boolean> handleSdkCrashesGracefullyProvider) {
    return new LiUncaughtExceptionHandlerImpl_Factory(appContextProvider, loggerProvider, handleSdkCrashesGracefullyProvider);
  }

  /**
   * Builds the handler directly from ready values, without going through the providers.
   */
  public static LiUncaughtExceptionHandlerImpl newInstance(Context appContext, Logger logger,
      boolean handleSdkCrashesGracefully) {
    return new LiUncaughtExceptionHandlerImpl(appContext, logger, handleSdkCrashesGracefully);
  }
}
