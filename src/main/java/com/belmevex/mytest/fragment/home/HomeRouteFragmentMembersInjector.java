package com.belmevex.mytest.fragment.home;

import injection.InstanceInjector;

/**
 * The body is empty. It only types the injector for HomeRouteFragment.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class HomeRouteFragmentMembersInjector implements InstanceInjector<HomeRouteFragment> {

}
