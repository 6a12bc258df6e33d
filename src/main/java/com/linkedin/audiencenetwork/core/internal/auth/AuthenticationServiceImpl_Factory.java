/*
 * Builds AuthenticationServiceImpl objects for Dagger from thirteen providers covering context,
 * logging, error handling, coroutine contexts, a Mutex, key-value storage, the client API key,
 * networking, token building, SDK data, telemetry and a clock. get() resolves twelve of them and
 * passes them as values. The LanSdkDataProvider provider is handed over unresolved, so the service
 * decides when to ask for it. create() only stores the providers, and newInstance() builds
 * directly from supplied values.
 */
package com.linkedin.audiencenetwork.core.internal.auth;

import javax.inject.Provider;

import android.content.Context;

import com.linkedin.audiencenetwork.core.Clock;
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.networking.NetworkService;
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore;
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Mutex;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthenticationServiceImpl_Factory implements Factory<AuthenticationServiceImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider;

  /**
   * The IO and main contexts have the same type, so only position distinguishes them in the
   * constructor and in newInstance.
   */
  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  private final Provider<CoroutineContext> mainCoroutineContextProvider;

  private final Provider<Mutex> mutexProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * This shares the String type with the app id and version providers in
   * LanSdkDataProviderImpl_Factory, so nothing in the type stops one string being wired in place
   * of another.
   */
  private final Provider<String> clientApiKeyProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AccessTokenBuilder> accessTokenBuilderProvider;

  /**
   * This is kept as a Provider all the way into the service and is not resolved here.
   * LanSdkDataProviderImpl_Factory needs an AuthenticationService to build its object, so
   * deferring the lookup lets this service be constructed without first building that data
   * provider.
   */
  private final Provider<LanSdkDataProvider> lanSdkDataProvider;

  private final Provider<TelemetryService> telemetryServiceProvider;

  private final Provider<Clock> clockProvider;

  public AuthenticationServiceImpl_Factory(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<CoroutineContext> mainCoroutineContextProvider, Provider<Mutex> mutexProvider,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<String> clientApiKeyProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AccessTokenBuilder> accessTokenBuilderProvider,
      Provider<LanSdkDataProvider> lanSdkDataProvider,
      Provider<TelemetryService> telemetryServiceProvider, Provider<Clock> clockProvider) {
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
    // Every provider except lanSdkDataProvider is called here, left to right. lanSdkDataProvider
    // is passed as the Provider itself, matching the Provider<LanSdkDataProvider> parameter of
    // newInstance. Adding .get() there would not compile and would also force the data provider to
    // exist before this service.
    return newInstance(appContextProvider.get(), loggerProvider.get(), liUncaughtExceptionHandlerProvider.get(), ioCoroutineContextProvider.get(), mainCoroutineContextProvider.get(), mutexProvider.get(), keyValueStoreProvider.get(), clientApiKeyProvider.get(), networkServiceProvider.get(), accessTokenBuilderProvider.get(), lanSdkDataProvider, telemetryServiceProvider.get(), clockProvider.get());
  }

  public static AuthenticationServiceImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider,
      Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<CoroutineContext> mainCoroutineContextProvider, Provider<Mutex> mutexProvider,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<String> clientApiKeyProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AccessTokenBuilder> accessTokenBuilderProvider,
      Provider<LanSdkDataProvider> lanSdkDataProvider,
      Provider<TelemetryService> telemetryServiceProvider, Provider<Clock> clockProvider) {
    return new AuthenticationServiceImpl_Factory(appContextProvider, loggerProvider, liUncaughtExceptionHandlerProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, mutexProvider, keyValueStoreProvider, clientApiKeyProvider, networkServiceProvider, accessTokenBuilderProvider, lanSdkDataProvider, telemetryServiceProvider, clockProvider);
  }

  /**
   * Unlike the other parameters, lanSdkDataProvider is a Provider, so direct callers must pass a
   * way to obtain the data provider, not the data provider itself.
   */
  public static AuthenticationServiceImpl newInstance(Context appContext, Logger logger,
      LiUncaughtExceptionHandler liUncaughtExceptionHandler, CoroutineContext ioCoroutineContext,
      CoroutineContext mainCoroutineContext, Mutex mutex, KeyValueStore keyValueStore,
      String clientApiKey, NetworkService networkService, AccessTokenBuilder accessTokenBuilder,
      Provider<LanSdkDataProvider> lanSdkDataProvider, TelemetryService telemetryService,
      Clock clock) {
    return new AuthenticationServiceImpl(appContext, logger, liUncaughtExceptionHandler, ioCoroutineContext, mainCoroutineContext, mutex, keyValueStore, clientApiKey, networkService, accessTokenBuilder, lanSdkDataProvider, telemetryService, clock);
  }
}
