package com.belmevex.mytest.mvvm.view.fragment;

/**
 * Empty interface; only its annotations carry meaning.
 */
@dagger.hilt.e_2
@codegen.GeneratedMarker
@components.ComponentMarker
public interface TheoryEntryPoint {}
