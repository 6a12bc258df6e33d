/*
 * Dagger members injector for ResultDetailOnlineTestActivity; its injectMembers body is empty and
 * sets nothing.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ResultDetailMembersInjector implements dagger.MembersInjector<ResultDetailOnlineTestActivity> {
  @Override
  public void injectMembers(ResultDetailOnlineTestActivity instance) {
  }
}
