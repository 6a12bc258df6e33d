/*
 * Injection factory for the WorkScheduler that DefaultJobSchedulerFactory uses. Each get() reads a
 * context, an event store and a scheduler config from its three sources and builds a new
 * JobInfoScheduler from them. Results are therefore not shared between calls.
 */
package transport.backend;

import android.content.Context;

import app.annotation.Provider;
import app.inject.DaggerGenerated;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import app.inject.QualifierMetadata;
import app.inject.ScopeMetadata;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobSchedulerProvider implements Factory<WorkScheduler> {
  public final InstanceFactory contextModule;

  /**
   * Untyped provider whose value get() casts to EventStore.
   */
  public final Provider storeProvider;

  public final JobSchedulerFactoryProvider clockProvider;

  public JobSchedulerProvider(InstanceFactory contextModule,
      Provider storeProvider,
      JobSchedulerFactoryProvider clockProvider,
      com.google.android.datatransport.runtime.time.Clock systemClock) {
    this.contextModule = contextModule;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final WorkScheduler get() {
    // The context comes from the instance factory, which holds the one passed in.
    Context context = (Context) contextModule.get();
    com.google.android.datatransport.runtime.scheduling.persistence.EventStore store = (com.google.android.datatransport.runtime.scheduling.persistence.EventStore) storeProvider.get();
    // clockProvider actually yields the SchedulerConfig passed as the third argument.
    com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig jobSchedulerFactory = clockProvider.get();
    // JobInfoScheduler is the library's WorkScheduler built on Android's JobScheduler service.
    return new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler(context, store, jobSchedulerFactory);
  }
}
