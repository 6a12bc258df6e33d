package com.belmevex.mytest.activity;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BaseActivityMembersInjector implements dagger.MembersInjector<BaseActivity> {
}
