/*
 * Dagger members injector for PrepareOnlineTestActivity; its injectMembers body is empty and sets
 * nothing.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PrepareOnlineTestMembersInjector implements dagger.MembersInjector<PrepareOnlineTestActivity> {
  @Override
  public void injectMembers(PrepareOnlineTestActivity instance) {
  }
}
