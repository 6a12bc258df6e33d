package com.belmevex.mytest.activity;

@dagger.hilt.e_2
@marker.EntryPointMarker
@scope.ComponentScope
public interface MainActivityInjector {
    /**
     * Hilt entry point that fills MainActivity's injected fields.
     */
    void injectMainActivity(MainActivity mainActivity);
}
