package com.belmevex.mytest.activity.theory.mina;

import inject.MembersInjector;

import dagger.internal.r_2;

@dagger.internal.e_2
@r_2
public final class MinaTheoryFactory implements MembersInjector<MinaTheoryActivity> {
}
