package com.belmevex.mytest.activity.online_test.fragment;

import dagger.internal.r_2;

/**
 * The body is empty; the class only binds the fragment type to its interface.
 */
@dagger.internal.e_2
@r_2
public final class ShowAllChartsFragmentFactory implements U8.g_2<ShowAllChartsFragment> {}
