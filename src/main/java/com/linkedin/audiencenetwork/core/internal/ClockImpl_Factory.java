/*
 * Supplies ClockImpl objects, which need no dependencies, through one shared factory instance.
 */
package com.linkedin.audiencenetwork.core.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClockImpl_Factory implements Factory<ClockImpl> {
  @Override
  public ClockImpl get() {
    return newInstance();
  }

  public static ClockImpl_Factory create() {
    // Every create() call returns the same factory held in InstanceHolder, yet get() still builds
    // a new ClockImpl each time.
    return InstanceHolder.instance();
  }

  public static ClockImpl newInstance() {
    return new ClockImpl();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first used, by JVM class initialization.
     */
    private static final ClockImpl_Factory INSTANCE = new ClockImpl_Factory();

    private InstanceHolder() {}

    public static ClockImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
