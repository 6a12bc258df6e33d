package com.belmevex.mytest.activity;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class OnboardingInjectorFactory implements dagger.MembersInjector<OnboardingActivity> {
}
