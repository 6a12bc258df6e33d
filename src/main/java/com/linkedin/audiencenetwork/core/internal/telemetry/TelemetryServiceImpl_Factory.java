/*
 * Supplies TelemetryServiceImpl objects to Dagger from six providers that the constructor or
 * create stores. On each get(), five of them are resolved to values, while the LanSdkDataProvider
 * provider is handed over unresolved, so when it is read is left to the service. newInstance is
 * the only place that calls the service constructor, so any change to that constructor's
 * parameters must be mirrored in the fields, the constructor, create, get and newInstance.
 */
package com.linkedin.audiencenetwork.core.internal.telemetry;

import app.annotation.Provider;

import com.linkedin.audiencenetwork.core.CoreService;
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.NetworkService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TelemetryServiceImpl_Factory implements Factory<TelemetryServiceImpl> {
  private final Provider<Logger> loggerProvider;

  private final Provider<CoreService> coreServiceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  /**
   * Unlike the other fields, this one is never read here; get() passes it through as a provider.
   */
  private final Provider<LanSdkDataProvider> lanSdkDataProvider;

  public TelemetryServiceImpl_Factory(Provider<Logger> loggerProvider,
      Provider<CoreService> coreServiceProvider, Provider<NetworkService> networkServiceProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<LanSdkDataProvider> lanSdkDataProvider) {
    this.loggerProvider = loggerProvider;
    this.coreServiceProvider = coreServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.liUncaughtExceptionHandlerProvider = liUncaughtExceptionHandlerProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    this.lanSdkDataProvider = lanSdkDataProvider;
  }

  @Override
  public TelemetryServiceImpl get() {
    // Each call builds a new service. The argument order must match newInstance exactly, and the
    // last argument is the provider itself rather than its get() result, matching the
    // Provider-typed last parameter of newInstance.
    return newInstance(loggerProvider.get(), coreServiceProvider.get(), networkServiceProvider.get(), liUncaughtExceptionHandlerProvider.get(), ioCoroutineContextProvider.get(), lanSdkDataProvider);
  }

  public static TelemetryServiceImpl_Factory create(Provider<Logger> loggerProvider,
      Provider<CoreService> coreServiceProvider, Provider<NetworkService> networkServiceProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider, Provider<LanSdkDataProvider> lanSdkDataProvider) {
    return new TelemetryServiceImpl_Factory(loggerProvider, coreServiceProvider, networkServiceProvider, liUncaughtExceptionHandlerProvider, ioCoroutineContextProvider, lanSdkDataProvider);
  }

  /**
   * Takes resolved values for the first five dependencies but a Provider for the last, mirroring
   * the TelemetryServiceImpl constructor it calls.
   */
  public static TelemetryServiceImpl newInstance(Logger logger, CoreService coreService,
      NetworkService networkService, LiUncaughtExceptionHandler liUncaughtExceptionHandler,
      CoroutineContext ioCoroutineContext, Provider<LanSdkDataProvider> lanSdkDataProvider) {
    return new TelemetryServiceImpl(logger, coreService, networkService, liUncaughtExceptionHandler, ioCoroutineContext, lanSdkDataProvider);
  }
}
