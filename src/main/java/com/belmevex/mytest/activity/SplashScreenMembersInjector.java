package com.belmevex.mytest.activity;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SplashScreenMembersInjector implements dagger.MembersInjector<SplashScreenActivity> {
}
