package com.linkedin.audiencenetwork.core.internal.auth;

import J9.c_2;

import com.linkedin.audiencenetwork.core.Clock;
import com.linkedin.audiencenetwork.core.logging.Logger;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class AccessTokenBuilder_Factory implements Factory<AccessTokenBuilder> {
  private final c_2<Logger> loggerProvider;

  private final c_2<Clock> clockProvider;

  public AccessTokenBuilder_Factory(c_2<Logger> loggerProvider,
      c_2<Clock> clockProvider) {
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AccessTokenBuilder get() {
    return newInstance(loggerProvider.get(), clockProvider.get());
  }

  public static AccessTokenBuilder_Factory create(c_2<Logger> loggerProvider,
      c_2<Clock> clockProvider) {
    return new AccessTokenBuilder_Factory(loggerProvider, clockProvider);
  }

  public static AccessTokenBuilder newInstance(Logger logger, Clock clock) {
    return new AccessTokenBuilder(logger, clock);
  }
}
