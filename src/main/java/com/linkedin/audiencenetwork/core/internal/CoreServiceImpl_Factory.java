package com.linkedin.audiencenetwork.core.internal;

import J9.c_2;

import android.content.Context;
import android.net.ConnectivityManager;

import com.linkedin.audiencenetwork.core.CapabilitiesHelper;
import com.linkedin.audiencenetwork.core.logging.Logger;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.r_2;
import dagger.internal.s_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Mutex;

@e_2
@r_2
@s_2
public final class CoreServiceImpl_Factory implements Factory<CoreServiceImpl> {
  private final c_2<Context> appContextProvider;

  private final c_2<Logger> loggerProvider;

  /**
   * Three sources share the CoroutineContext type, so default, io and main are told apart only by
   * position. Swapping two still compiles but hands the service the wrong context.
   */
  private final c_2<CoroutineContext> defaultCoroutineContextProvider;

  private final c_2<CoroutineContext> ioCoroutineContextProvider;

  private final c_2<CoroutineContext> mainCoroutineContextProvider;

  private final c_2<Mutex> mutexProvider;

  private final c_2<ConnectivityManager> connectivityManagerProvider;

  private final c_2<CapabilitiesHelper> capabilitiesHelperProvider;

  public CoreServiceImpl_Factory(c_2<Context> appContextProvider,
      c_2<Logger> loggerProvider,
      c_2<CoroutineContext> defaultCoroutineContextProvider,
      c_2<CoroutineContext> ioCoroutineContextProvider,
      c_2<CoroutineContext> mainCoroutineContextProvider, c_2<Mutex> mutexProvider,
      c_2<ConnectivityManager> connectivityManagerProvider,
      c_2<CapabilitiesHelper> capabilitiesHelperProvider) {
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
    // Sources are resolved left to right in constructor order. If one throws, construction stops
    // before the later sources are touched.
    return newInstance(appContextProvider.get(), loggerProvider.get(), defaultCoroutineContextProvider.get(), ioCoroutineContextProvider.get(), mainCoroutineContextProvider.get(), mutexProvider.get(), connectivityManagerProvider.get(), capabilitiesHelperProvider.get());
  }

  public static CoreServiceImpl_Factory create(c_2<Context> appContextProvider,
      c_2<Logger> loggerProvider,
      c_2<CoroutineContext> defaultCoroutineContextProvider,
      c_2<CoroutineContext> ioCoroutineContextProvider,
      c_2<CoroutineContext> mainCoroutineContextProvider, c_2<Mutex> mutexProvider,
      c_2<ConnectivityManager> connectivityManagerProvider,
      c_2<CapabilitiesHelper> capabilitiesHelperProvider) {
    return new CoreServiceImpl_Factory(appContextProvider, loggerProvider, defaultCoroutineContextProvider, ioCoroutineContextProvider, mainCoroutineContextProvider, mutexProvider, connectivityManagerProvider, capabilitiesHelperProvider);
  }

  /**
   * Lets callers build the service straight from resolved values, without the stored sources.
   */
  public static CoreServiceImpl newInstance(Context appContext, Logger logger,
      CoroutineContext defaultCoroutineContext, CoroutineContext ioCoroutineContext,
      CoroutineContext mainCoroutineContext, Mutex mutex,
      ConnectivityManager connectivityManager, CapabilitiesHelper capabilitiesHelper) {
    return new CoreServiceImpl(appContext, logger, defaultCoroutineContext, ioCoroutineContext, mainCoroutineContext, mutex, connectivityManager, capabilitiesHelper);
  }
}
