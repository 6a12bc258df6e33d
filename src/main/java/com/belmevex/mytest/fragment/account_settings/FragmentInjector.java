/*
 * A Hilt entry point on the fragment component, which BaseHiltFragment.inject uses to inject
 * EditUserProfileFragment.
 */
package com.belmevex.mytest.fragment.account_settings;

import codegen.GeneratedMarker;
import internal.EntryPointMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedMarker
@EntryPointMarker
public interface FragmentInjector
{
    void inject(EditUserProfileFragment fragment);
}
