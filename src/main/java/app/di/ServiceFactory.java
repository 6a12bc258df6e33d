/*
 * Dagger Factory declared for SearchApi whose get returns no service: throwing null in Java raises
 * a NullPointerException at the caller.
 */
package app.di;

import app.network.SearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceFactory implements Factory<SearchApi> {
  @Override
  public SearchApi get() {
    throw null;
  }
}
