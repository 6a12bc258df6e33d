/*
 * Dagger factory for SwaggerRepository. get() asks the provider for a ServiceApi on every call and
 * builds a new repository with it through newInstance. create only wraps the provider, and the
 * factory keeps no instance of its own.
 */
package com.belmevex.mytest.mvvm.model;

import javax.inject.Provider;

import app.network.ServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SwaggerRepository_Factory implements Factory<SwaggerRepository> {
  private final Provider<ServiceApi> swaggerApiProvider;

  public SwaggerRepository_Factory(Provider<ServiceApi> swaggerApiProvider) {
    this.swaggerApiProvider = swaggerApiProvider;
  }

  @Override
  public SwaggerRepository get() {
    // Any scoping of the result happens outside this factory, since this call always constructs a
    // new object.
    return newInstance(swaggerApiProvider.get());
  }

  public static SwaggerRepository_Factory create(Provider<ServiceApi> swaggerApiProvider) {
    return new SwaggerRepository_Factory(swaggerApiProvider);
  }

  public static SwaggerRepository newInstance(ServiceApi swaggerApi) {
    return new SwaggerRepository(swaggerApi);
  }
}
