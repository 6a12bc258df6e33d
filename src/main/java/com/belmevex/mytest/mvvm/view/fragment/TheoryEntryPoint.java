/*
 * An empty Hilt entry point installed in the fragment component.
 */
package com.belmevex.mytest.mvvm.view.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@codegen.GeneratedMarker
@components.ComponentMarker
public interface TheoryEntryPoint {}
