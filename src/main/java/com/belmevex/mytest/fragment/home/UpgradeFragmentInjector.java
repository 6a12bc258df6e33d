package com.belmevex.mytest.fragment.home;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface UpgradeFragmentInjector {
	/**
	 * Injects dependencies into the given UpgradeFragment.
	 */
	public void inject(UpgradeFragment fragment);
}
