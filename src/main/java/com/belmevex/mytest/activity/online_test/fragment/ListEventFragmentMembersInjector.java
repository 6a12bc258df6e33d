/*
 * Injector type bound to the event-list fragment; its class body declares nothing of its own.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import dagger.internal.QualifierMetadata;

import injector.ComponentInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class ListEventFragmentMembersInjector implements ComponentInjector<ListEventFragment> {
}
