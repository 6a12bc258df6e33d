/*
 * Supplies TrackingServiceImpl objects to Dagger from providers of a NetworkService, a
 * CoroutineContext and a LiUncaughtExceptionHandler. The providers are stored once by the
 * constructor or create and read only when get() runs, so nothing is resolved until a service is
 * requested. get() then passes the three values to newInstance in the order the service
 * constructor expects.
 */
package com.linkedin.audiencenetwork.core.internal.tracking;

import app.annotation.Provider;

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.networking.NetworkService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingServiceImpl_Factory implements Factory<TrackingServiceImpl> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  private final Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider;

  public TrackingServiceImpl_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    this.liUncaughtExceptionHandlerProvider = liUncaughtExceptionHandlerProvider;
  }

  @Override
  public TrackingServiceImpl get() {
    // Every call resolves all three providers again and constructs a new TrackingServiceImpl.
    // Whether the dependencies are shared between calls depends on the providers passed in, not on
    // this factory.
    return newInstance(networkServiceProvider.get(), ioCoroutineContextProvider.get(), liUncaughtExceptionHandlerProvider.get());
  }

  public static TrackingServiceImpl_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider) {
    return new TrackingServiceImpl_Factory(networkServiceProvider, ioCoroutineContextProvider, liUncaughtExceptionHandlerProvider);
  }

  /**
   * Reaches the same constructor directly, for callers that already hold the three values.
   */
  public static TrackingServiceImpl newInstance(NetworkService networkService,
      CoroutineContext ioCoroutineContext, LiUncaughtExceptionHandler liUncaughtExceptionHandler) {
    return new TrackingServiceImpl(networkService, ioCoroutineContext, liUncaughtExceptionHandler);
  }
}
