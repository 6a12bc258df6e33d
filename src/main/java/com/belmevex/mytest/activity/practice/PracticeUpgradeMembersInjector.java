package com.belmevex.mytest.activity.practice;

import inject.TypeInjector;

@dagger.internal.e_2
@dagger.internal.r_2
public final class PracticeUpgradeMembersInjector implements TypeInjector<PracticeUpgradeActivity> {}
