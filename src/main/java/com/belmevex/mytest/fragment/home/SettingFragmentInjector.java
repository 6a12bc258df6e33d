/*
 * A Hilt interface installed in the fragment component that declares the call which injects
 * dependencies into a SettingFragment.
 */
package com.belmevex.mytest.fragment.home;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface SettingFragmentInjector {
	void injectSettingFragment(SettingFragment settingFragment);
}
