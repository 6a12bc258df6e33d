/*
 * Hilt entry point installed in the fragment component, whose single inject method injects a
 * ShowAllChartsFragment.
 */
package com.belmevex.mytest.activity.online_test.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ShowAllChartsFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ShowAllChartsFragmentComponent {
    void inject(ShowAllChartsFragment frg);
}
