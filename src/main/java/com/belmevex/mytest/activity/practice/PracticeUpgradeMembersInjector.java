package com.belmevex.mytest.activity.practice;

import inject.TypeInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PracticeUpgradeMembersInjector implements TypeInjector<PracticeUpgradeActivity> {}
