package com.belmevex.mytest.activity.online_test.fragment;

import dagger.internal.QualifierMetadata;

/**
 * The fragment has no injected members, so injectMembers sets nothing; the class only binds the
 * fragment type to its interface.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class ShowAllChartsFragmentFactory implements dagger.MembersInjector<ShowAllChartsFragment> {
    @Override
    public void injectMembers(ShowAllChartsFragment instance) {
    }
}
