package com.belmevex.mytest.mvvm.model;

import J9.c_2;

import app.network.ServiceApi;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class SwaggerRepository_Factory implements h_2<SwaggerRepository> {
  private final c_2<ServiceApi> swaggerApiProvider;

  public SwaggerRepository_Factory(c_2<ServiceApi> swaggerApiProvider) {
    this.swaggerApiProvider = swaggerApiProvider;
  }

  @Override
  public SwaggerRepository get() {
    return newInstance(swaggerApiProvider.get());
  }

  public static SwaggerRepository_Factory create(c_2<ServiceApi> swaggerApiProvider) {
    return new SwaggerRepository_Factory(swaggerApiProvider);
  }

  /**
   * Builds a repository directly from an already resolved SwaggerApi, without a provider.
   */
  public static SwaggerRepository newInstance(ServiceApi swaggerApi) {
    return new SwaggerRepository(swaggerApi);
  }
}
