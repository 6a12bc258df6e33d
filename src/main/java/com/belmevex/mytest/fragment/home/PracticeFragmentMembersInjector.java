package com.belmevex.mytest.fragment.home;

import inject.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PracticeFragmentMembersInjector implements MembersInjector<PracticeFragment> {}
