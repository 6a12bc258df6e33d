package com.belmevex.mytest.mvvm.model;

import J9.c_2;

import app.network.SearchApi;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class MaziiRepository_Factory implements h_2<MaziiRepository> {
  private final c_2<SearchApi> maziiApiProvider;

  public MaziiRepository_Factory(c_2<SearchApi> maziiApiProvider) {
    this.maziiApiProvider = maziiApiProvider;
  }

  @Override
  public MaziiRepository get() {
    return newInstance(maziiApiProvider.get());
  }

  public static MaziiRepository_Factory create(c_2<SearchApi> maziiApiProvider) {
    return new MaziiRepository_Factory(maziiApiProvider);
  }

  /**
   * Builds a repository directly from an already resolved SearchApi, without a provider.
   */
  public static MaziiRepository newInstance(SearchApi maziiApi) {
    return new MaziiRepository(maziiApi);
  }
}
