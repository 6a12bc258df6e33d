package com.linkedin.audiencenetwork.core.internal.auth;

import J9.c_2;

import com.linkedin.audiencenetwork.core.auth.AuthenticationService;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class LanSdkDataProviderImpl_Factory implements Factory<LanSdkDataProviderImpl> {
  /**
   * The three String sources (clientAppId, clientVersion, lanSdkVersion) are told apart only by
   * position. Reordering them still compiles and silently mixes up the values.
   */
  private final c_2<String> clientAppIdProvider;

  private final c_2<String> clientVersionProvider;

  private final c_2<String> lanSdkVersionProvider;

  private final c_2<AuthenticationService> authenticationServiceProvider;

  public LanSdkDataProviderImpl_Factory(c_2<String> clientAppIdProvider,
      c_2<String> clientVersionProvider, c_2<String> lanSdkVersionProvider,
      c_2<AuthenticationService> authenticationServiceProvider) {
    this.clientAppIdProvider = clientAppIdProvider;
    this.clientVersionProvider = clientVersionProvider;
    this.lanSdkVersionProvider = lanSdkVersionProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public LanSdkDataProviderImpl get() {
    return newInstance(clientAppIdProvider.get(), clientVersionProvider.get(), lanSdkVersionProvider.get(), authenticationServiceProvider.get());
  }

  public static LanSdkDataProviderImpl_Factory create(c_2<String> clientAppIdProvider,
      c_2<String> clientVersionProvider, c_2<String> lanSdkVersionProvider,
      c_2<AuthenticationService> authenticationServiceProvider) {
    return new LanSdkDataProviderImpl_Factory(clientAppIdProvider, clientVersionProvider, lanSdkVersionProvider, authenticationServiceProvider);
  }

  public static LanSdkDataProviderImpl newInstance(String clientAppId, String clientVersion,
      String lanSdkVersion, AuthenticationService authenticationService) {
    return new LanSdkDataProviderImpl(clientAppId, clientVersion, lanSdkVersion, authenticationService);
  }
}
