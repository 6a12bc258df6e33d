package com.linkedin.audiencenetwork.core.internal;

import J9.c_2;

import android.content.Context;

import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class CapabilitiesHelperImpl_Factory implements Factory<CapabilitiesHelperImpl> {
  private final c_2<Context> appContextProvider;

  private final c_2<LiUncaughtExceptionHandler> exceptionHandlerProvider;

  public CapabilitiesHelperImpl_Factory(c_2<Context> appContextProvider,
      c_2<LiUncaughtExceptionHandler> exceptionHandlerProvider) {
    this.appContextProvider = appContextProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public CapabilitiesHelperImpl get() {
    return newInstance(appContextProvider.get(), exceptionHandlerProvider.get());
  }

  public static CapabilitiesHelperImpl_Factory create(c_2<Context> appContextProvider,
      c_2<LiUncaughtExceptionHandler> exceptionHandlerProvider) {
    return new CapabilitiesHelperImpl_Factory(appContextProvider, exceptionHandlerProvider);
  }

  public static CapabilitiesHelperImpl newInstance(Context appContext,
      LiUncaughtExceptionHandler exceptionHandler) {
    return new CapabilitiesHelperImpl(appContext, exceptionHandler);
  }
}
