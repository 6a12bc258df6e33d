package com.belmevex.mytest.fragment;

import marker.GeneratedMarker;
import scope.ComponentScope;

/**
 * Marker interface with no members; it carries only the annotations above.
 */
@dagger.hilt.e_2
@GeneratedMarker
@ComponentScope
public interface EntryPointMarker {}
