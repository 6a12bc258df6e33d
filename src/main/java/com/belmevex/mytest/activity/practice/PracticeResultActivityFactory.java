package com.belmevex.mytest.activity.practice;

/**
 * The body is empty; the class only binds the activity type to its interface.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PracticeResultActivityFactory implements dagger.MembersInjector<PracticeResultActivity> {}
