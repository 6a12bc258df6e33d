/*
 * Injection factory that yields the library's default SchedulerConfig, built on a new UptimeClock;
 * JobSchedulerProvider uses it as the config for its JobInfoScheduler.
 */
package transport.backend;

import app.inject.DaggerGenerated;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import app.inject.QualifierMetadata;
import app.inject.ScopeMetadata;
import com.google.android.datatransport.runtime.time.UptimeClock;
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobSchedulerFactoryProvider implements Factory<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig> {
  /**
   * Each get() builds a fresh instance from a new UptimeClock; none is shared.
   */
  @Override
  public final com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig get() {
    // The config takes its time readings from the UptimeClock passed here.
    return com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.getDefault(new UptimeClock());
  }
}
