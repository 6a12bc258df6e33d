package com.linkedin.audiencenetwork.core.internal.auth;

import J9.c_2;

import android.content.Context;

import com.linkedin.audiencenetwork.core.Clock;
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.NetworkService;
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore;
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.r_2;
import dagger.internal.s_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Mutex;

@e_2
@r_2
@s_2
public final class AuthenticationServiceImpl_Factory implements Factory<AuthenticationServiceImpl> {
  private final c_2<Context> appContextProvider;

  private final c_2<Logger> loggerProvider;

  private final c_2<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider;

  /**
   * The io and main contexts share a type and are told apart only by position, so swapping them
   * still compiles.
   */
  private final c_2<CoroutineContext> ioCoroutineContextProvider;

  private final c_2<CoroutineContext> mainCoroutineContextProvider;

  private final c_2<Mutex> mutexProvider;

  private final c_2<KeyValueStore> keyValueStoreProvider;

  /**
   * This is a plain String source, so any String source type-checks here and wiring the wrong one
   * is not caught at compile time.
   */
  private final c_2<String> clientApiKeyProvider;

  private final c_2<NetworkService> networkServiceProvider;

  private final c_2<AccessTokenBuilder> accessTokenBuilderProvider;

  private final c_2<LanSdkDataProvider> lanSdkDataProvider;

  private final c_2<TelemetryService> telemetryServiceProvider;

  private final c_2<Clock> clockProvider;

  public AuthenticationServiceImpl_Factory(c_2<Context> appContextProvider,
      c_2<Logger> loggerProvider,
      c_2<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      c_2<CoroutineContext> ioCoroutineContextProvider,
      c_2<CoroutineContext> mainCoroutineContextProvider, c_2<Mutex> mutexProvider,
      c_2<KeyValueStore> keyValueStoreProvider, c_2<String> clientApiKeyProvider,
      c_2<NetworkService> networkServiceProvider,
      c_2<AccessTokenBuilder> accessTokenBuilderProvider,
      c_2<LanSdkDataProvider> lanSdkDataProvider,
      c_2<TelemetryService> telemetryServiceProvider, c_2<Clock> clockProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.liUncaughtExceptionHandlerProvider = liUncaughtExceptionHandlerProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    this.mainCoroutineContextProvider = mainCoroutineContextProvider;
    this.mutexProvider = mutexProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.clientApiKeyProvider = clientApiKeyProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.accessTokenBuilderProvider = accessTokenBuilderProvider;
    this.lanSdkDataProvider = lanSdkDataProvider;
    this.telemetryServiceProvider = telemetryServiceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AuthenticationServiceImpl get() {
    // Unlike the other arguments, lanSdkDataProvider is passed unresolved, so no
    // LanSdkDataProvider is built while the service is constructed.
    // LanSdkDataProviderImpl_Factory.get() resolves an AuthenticationService eagerly. If that
    // resolves to this service, calling get() here would make each construction need the other
    // first.
    return newInstance(appContextProvider.get(), loggerProvider.get(), liUncaughtExceptionHandlerProvider.get(), ioCoroutineContextProvider.get(), mainCoroutineContextProvider.get(), mutexProvider.get(), keyValueStoreProvider.get(), clientApiKeyProvider.get(), networkServiceProvider.get(), accessTokenBuilderProvider.get(), lanSdkDataProvider, telemetryServiceProvider.get(), clockProvider.get());
  }

  public static AuthenticationServiceImpl_Factory create(c_2<Context> appContextProvider,
      c_2<Logger> loggerProvider,
      c_2<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      c_2<CoroutineContext> ioCoroutineContextProvider,
      c_2<CoroutineContext> mainCoroutineContextProvider, c_2<Mutex> mutexProvider,
      c_2<KeyValueStore> keyValueStoreProvider, c_2<String> clientApiKeyProvider,
      c_2<NetworkService> networkServiceProvider,
      c_2<AccessTokenBuilder> accessTokenBuilderProvider,
      c_2<LanSdkDataProvider> lanSdkDataProvider,
      c_2<TelemetryService> telemetryServiceProvider, c_2<Clock> clockProvider) {
    return new AuthenticationServiceImpl_Factory(appContextProvider, loggerProvider, liUncaughtExceptionHandlerProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, mutexProvider, keyValueStoreProvider, clientApiKeyProvider, networkServiceProvider, accessTokenBuilderProvider, lanSdkDataProvider, telemetryServiceProvider, clockProvider);
  }

  /**
   * Takes the lanSdkDataProvider source rather than a value, so direct callers must also pass
   * something the service can resolve later.
   */
  public static AuthenticationServiceImpl newInstance(Context appContext, Logger logger,
      LiUncaughtExceptionHandler liUncaughtExceptionHandler, CoroutineContext ioCoroutineContext,
      CoroutineContext mainCoroutineContext, Mutex mutex, KeyValueStore keyValueStore,
      String clientApiKey, NetworkService networkService, AccessTokenBuilder accessTokenBuilder,
      c_2<LanSdkDataProvider> lanSdkDataProvider, TelemetryService telemetryService,
      Clock clock) {
    return new AuthenticationServiceImpl(appContext, logger, liUncaughtExceptionHandler, ioCoroutineContext, mainCoroutineContext, mutex, keyValueStore, clientApiKey, networkService, accessTokenBuilder, lanSdkDataProvider, telemetryService, clock);
  }
}
