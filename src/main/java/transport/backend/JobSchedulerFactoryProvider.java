package transport.backend;

import app.inject.DaggerGenerated;
import app.inject.Factory;
import app.inject.QualifierMetadata;
import app.inject.ScopeMetadata;
import com.google.android.datatransport.runtime.time.i_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobSchedulerFactoryProvider implements Factory<com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2> {
  /**
   * Each get() builds a fresh instance from a new i_2; none is shared.
   */
  @Override
  public final com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2 get() {
    return com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2.b(new i_2());
  }
}
