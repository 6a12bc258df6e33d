package com.belmevex.mytest.view.dialog;

import injectgen.GeneratedMarker;
import injectmeta.InjectorMarker;

@dagger.hilt.e_2
@InjectorMarker
@GeneratedMarker
public interface PremiumFragmentInjector {
    /**
     * This is the entry point through which BsPremiumFragment receives its injected members.
     */
    void injectBsPremiumFragment(BsPremiumFragment fragment);
}
