package app.di;

import app.network.SearchApi;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class ServiceFactory implements h_2<SearchApi> {
  /**
   * get() never returns an instance; it always throws a NullPointerException.
   */
  @Override
  public SearchApi get() {
    throw null;
  }
}
