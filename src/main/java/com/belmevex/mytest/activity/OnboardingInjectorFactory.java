package com.belmevex.mytest.activity;

@dagger.internal.e_2
@dagger.internal.r_2
public final class OnboardingInjectorFactory implements U8.g_2<OnboardingActivity> {
}
