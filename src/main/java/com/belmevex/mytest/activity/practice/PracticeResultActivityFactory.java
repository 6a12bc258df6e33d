package com.belmevex.mytest.activity.practice;

/**
 * The body is empty; the class only binds the activity type to its interface.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class PracticeResultActivityFactory implements U8.g_2<PracticeResultActivity> {}
