package com.belmevex.mytest.activity.theory.mina;

import inject.MembersInjector;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MinaTheoryFactory implements MembersInjector<MinaTheoryActivity> {
}
