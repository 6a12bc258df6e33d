package com.belmevex.mytest.fragment.home;

import injection.InstanceInjector;

/**
 * The body is empty. It only types the injector for HomeRouteFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class HomeRouteFragmentMembersInjector implements InstanceInjector<HomeRouteFragment> {

}
