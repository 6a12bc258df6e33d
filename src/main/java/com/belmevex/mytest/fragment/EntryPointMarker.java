/*
 * Empty Hilt marker interface installed in the fragment component, carrying two project
 * annotations.
 */
package com.belmevex.mytest.fragment;

import marker.GeneratedMarker;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedMarker
@ComponentScope
public interface EntryPointMarker {}
