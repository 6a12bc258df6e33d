/*
 * Builds CoreServiceImpl objects for Dagger from eight providers: the app Context, a logger, three
 * coroutine contexts, a Mutex, the ConnectivityManager and a CapabilitiesHelper. create() only
 * stores the providers. Each get() resolves all eight and hands them, in constructor order, to
 * newInstance, which can also be called directly with ready values.
 */
package com.linkedin.audiencenetwork.core.internal;

import javax.inject.Provider;

import android.content.Context;
import android.net.ConnectivityManager;

import com.linkedin.audiencenetwork.core.CapabilitiesHelper;
import com.linkedin.audiencenetwork.core.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Mutex;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreServiceImpl_Factory implements Factory<CoreServiceImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The default, IO and main contexts share the CoroutineContext type, so only their position
   * tells them apart. Swapping two of these fields or arguments still compiles but hands the
   * service the wrong context.
   */
  private final Provider<CoroutineContext> defaultCoroutineContextProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  private final Provider<CoroutineContext> mainCoroutineContextProvider;

  /**
   * The Mutex is resolved on every get(). Whether two CoreServiceImpl objects share one lock
   * depends on the binding behind this provider.
   */
  private final Provider<Mutex> mutexProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CapabilitiesHelper> capabilitiesHelperProvider;

  public CoreServiceImpl_Factory(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider,
      Provider<CoroutineContext> defaultCoroutineContextProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<CoroutineContext> mainCoroutineContextProvider, Provider<Mutex> mutexProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CapabilitiesHelper> capabilitiesHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
    this.defaultCoroutineContextProvider = defaultCoroutineContextProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    this.mainCoroutineContextProvider = mainCoroutineContextProvider;
    this.mutexProvider = mutexProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.capabilitiesHelperProvider = capabilitiesHelperProvider;
  }

  @Override
  public CoreServiceImpl get() {
    // Java evaluates arguments left to right, so providers are asked in field order. A provider
    // that throws stops construction before the later ones run.
    return newInstance(appContextProvider.get(), loggerProvider.get(), defaultCoroutineContextProvider.get(), ioCoroutineContextProvider.get(), mainCoroutineContextProvider.get(), mutexProvider.get(), connectivityManagerProvider.get(), capabilitiesHelperProvider.get());
  }

  public static CoreServiceImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider,
      Provider<CoroutineContext> defaultCoroutineContextProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider,
      Provider<CoroutineContext> mainCoroutineContextProvider, Provider<Mutex> mutexProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CapabilitiesHelper> capabilitiesHelperProvider) {
    return new CoreServiceImpl_Factory(appContextProvider, loggerProvider, defaultCoroutineContextProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, mutexProvider, connectivityManagerProvider, capabilitiesHelperProvider);
  }

  /**
   * Parameter order must match the CoreServiceImpl constructor exactly. With three
   * CoroutineContext parameters, type checks cannot catch a mix-up.
   */
  public static CoreServiceImpl newInstance(Context appContext, Logger logger,
      CoroutineContext defaultCoroutineContext, CoroutineContext ioCoroutineContext,
      CoroutineContext mainCoroutineContext, Mutex mutex,
      ConnectivityManager connectivityManager, CapabilitiesHelper capabilitiesHelper) {
    return new CoreServiceImpl(appContext, logger, defaultCoroutineContext, ioCoroutineContext, mainCoroutineContext, mutex, connectivityManager, capabilitiesHelper);
  }
}
