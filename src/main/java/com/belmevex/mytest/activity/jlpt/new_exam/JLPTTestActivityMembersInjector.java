package com.belmevex.mytest.activity.jlpt.new_exam;

import inject.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class JLPTTestActivityMembersInjector implements MembersInjector<JLPTTestActivity> { }
