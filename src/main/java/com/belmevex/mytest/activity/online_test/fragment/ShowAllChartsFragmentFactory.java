package com.belmevex.mytest.activity.online_test.fragment;

import dagger.internal.QualifierMetadata;

/**
 * The body is empty; the class only binds the fragment type to its interface.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class ShowAllChartsFragmentFactory implements dagger.MembersInjector<ShowAllChartsFragment> {}
