/*
 * Dagger Factory declared for CacheStore whose get returns no store: throwing null in Java raises
 * a NullPointerException at the caller.
 */
package app.di;

import cache.CacheStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CacheFactory implements Factory<CacheStore> {
  @Override
  public CacheStore get() {
    throw null;
  }
}
