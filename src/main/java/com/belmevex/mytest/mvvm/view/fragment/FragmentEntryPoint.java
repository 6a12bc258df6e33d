/*
 * Hilt entry point in the fragment component; it declares no methods, so nothing is injected.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import injection.EntryPointMarker;
import markers.InjectorMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@InjectorMarker
@EntryPointMarker
public interface FragmentEntryPoint {
}
