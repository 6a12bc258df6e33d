/*
 * Builds AccessTokenBuilder objects for Dagger from a Logger provider and a Clock provider. Both
 * are resolved on each get() and passed to the constructor through newInstance.
 */
package com.linkedin.audiencenetwork.core.internal.auth;

import javax.inject.Provider;

import com.linkedin.audiencenetwork.core.Clock;
import com.linkedin.audiencenetwork.core.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccessTokenBuilder_Factory implements Factory<AccessTokenBuilder> {
  private final Provider<Logger> loggerProvider;

  /**
   * The Clock is injected rather than read from the system, so the builder's time source comes
   * from the binding, for example the ClockImpl that ClockImpl_Factory supplies.
   */
  private final Provider<Clock> clockProvider;

  public AccessTokenBuilder_Factory(Provider<Logger> loggerProvider,
      Provider<Clock> clockProvider) {
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AccessTokenBuilder get() {
    return newInstance(loggerProvider.get(), clockProvider.get());
  }

  public static AccessTokenBuilder_Factory create(Provider<Logger> loggerProvider,
      Provider<Clock> clockProvider) {
    return new AccessTokenBuilder_Factory(loggerProvider, clockProvider);
  }

  public static AccessTokenBuilder newInstance(Logger logger, Clock clock) {
    return new AccessTokenBuilder(logger, clock);
  }
}
