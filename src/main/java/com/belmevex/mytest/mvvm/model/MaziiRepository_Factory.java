/*
 * Dagger factory for MaziiRepository. Each get() call takes a SearchApi from the provider and
 * passes it to newInstance, which calls the injected constructor. The factory itself caches
 * nothing, so every get() builds a new repository.
 */
package com.belmevex.mytest.mvvm.model;

import javax.inject.Provider;

import app.network.SearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MaziiRepository_Factory implements Factory<MaziiRepository> {
  private final Provider<SearchApi> maziiApiProvider;

  public MaziiRepository_Factory(Provider<SearchApi> maziiApiProvider) {
    this.maziiApiProvider = maziiApiProvider;
  }

  @Override
  public MaziiRepository get() {
    return newInstance(maziiApiProvider.get());
  }

  public static MaziiRepository_Factory create(Provider<SearchApi> maziiApiProvider) {
    return new MaziiRepository_Factory(maziiApiProvider);
  }

  public static MaziiRepository newInstance(SearchApi maziiApi) {
    return new MaziiRepository(maziiApi);
  }
}
