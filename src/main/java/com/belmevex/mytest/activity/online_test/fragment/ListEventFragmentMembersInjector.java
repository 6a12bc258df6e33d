package com.belmevex.mytest.activity.online_test.fragment;

import dagger.internal.r_2;

import injector.ComponentInjector;

/**
 * This is the members injector type for ListEventFragment. It declares no members of its own.
 */
@dagger.internal.e_2
@r_2
public final class ListEventFragmentMembersInjector implements ComponentInjector<ListEventFragment> {
}
