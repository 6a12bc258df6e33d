/*
 * Injector type bound to the overview fragment; the class body itself declares nothing.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import dagger.internal.QualifierMetadata;

import injector.ComponentInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class OverviewOnlineTestFragmentMembersInjector implements ComponentInjector<OverviewOnlineTestFragment> {
}
