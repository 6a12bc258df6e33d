package com.belmevex.mytest.activity.jlpt.new_exam;

import inject.MembersInjector;

@dagger.internal.e_2
@dagger.internal.r_2
public final class JLPTTestActivityMembersInjector implements MembersInjector<JLPTTestActivity> { }
