/*
 * Dagger members injector for ResultOnlineTestActivity; its injectMembers body is empty and sets
 * nothing.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ResultOnlineTestMembersInjector implements dagger.MembersInjector<ResultOnlineTestActivity> {
  @Override
  public void injectMembers(ResultOnlineTestActivity instance) {
  }
}
