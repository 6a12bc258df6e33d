package com.belmevex.mytest.fragment.account_settings;

import codegen.GeneratedMarker;
import internal.EntryPointMarker;

/**
 * Entry point through which EditUserProfileFragment receives its injected fields.
 */
@dagger.hilt.e_2
@GeneratedMarker
@EntryPointMarker
public interface FragmentInjector
{
    void inject(EditUserProfileFragment fragment);
}
