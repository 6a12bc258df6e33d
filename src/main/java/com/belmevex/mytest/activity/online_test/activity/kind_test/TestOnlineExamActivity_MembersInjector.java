package com.belmevex.mytest.activity.online_test.activity.kind_test;

/**
 * Declares no fields; it only implements the generic interface for TestOnlineExamActivity.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class TestOnlineExamActivity_MembersInjector implements dagger.MembersInjector<TestOnlineExamActivity> {
  @Override
  public void injectMembers(TestOnlineExamActivity instance) {
  }
}
