/*
 * Dependency-injection factory that builds a DefaultJobScheduler from five providers. Each get()
 * pulls one value from each provider and casts the untyped ones to the expected types. It passes
 * them in constructor order: executor, backend, work scheduler, event store, dispatcher. The work
 * scheduler comes from JobSchedulerProvider, so every get() also brings a new JobInfoScheduler.
 */
package transport.backend;

import app.annotation.Provider;
import app.callback.Dispatcher;
import app.inject.DaggerGenerated;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import app.inject.QualifierMetadata;
import app.inject.ScopeMetadata;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import java.util.concurrent.Executor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultJobSchedulerFactory implements Factory<DefaultJobScheduler> {
  public final Provider executorProvider;

  public final Provider backendProvider;

  public final JobSchedulerProvider jobSchedulerProvider;

  public final Provider storeProvider;

  /**
   * Its value is cast to Dispatcher and stored as the scheduler's synchronizer, the last
   * constructor argument.
   */
  public final Provider clockProvider;

  public DefaultJobSchedulerFactory(Provider executorProvider,
      Provider backendProvider,
      JobSchedulerProvider jobSchedulerProvider,
      Provider storeProvider,
      Provider clockProvider) {
    this.executorProvider = executorProvider;
    this.backendProvider = backendProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final DefaultJobScheduler get() {
    // A provider that returns the wrong type fails with ClassCastException here, before any
    // scheduler is built.
    Executor executor = (Executor) executorProvider.get();
    com.google.android.datatransport.runtime.backends.BackendRegistry backend = (com.google.android.datatransport.runtime.backends.BackendRegistry) backendProvider.get();
    WorkScheduler jobScheduler = jobSchedulerProvider.get();
    com.google.android.datatransport.runtime.scheduling.persistence.EventStore store = (com.google.android.datatransport.runtime.scheduling.persistence.EventStore) storeProvider.get();
    Dispatcher clock = (Dispatcher) clockProvider.get();
    // Each call returns a new scheduler; whether its parts are shared depends on what the
    // providers return.
    return new DefaultJobScheduler(executor, backend, jobScheduler, store, clock);
  }
}
