/*
 * Hilt entry point in the fragment component that exposes field injection for UpgradeFragment.
 */
package com.belmevex.mytest.fragment.home;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = UpgradeFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface UpgradeFragmentInjector {
	public void inject(UpgradeFragment fragment);
}
