package com.belmevex.mytest.fragment.home;

import inject.MembersInjector;

@dagger.internal.e_2
@dagger.internal.r_2
public final class PracticeFragmentMembersInjector implements MembersInjector<PracticeFragment> {}
