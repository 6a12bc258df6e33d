/*
 * Hilt entry interface, installed in FragmentComponent, through which BsPremiumFragment gets its
 * field injection.
 */
package com.belmevex.mytest.view.dialog;

import injectgen.GeneratedMarker;
import injectmeta.InjectorMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@InjectorMarker
@GeneratedMarker
public interface PremiumFragmentInjector {
    void injectBsPremiumFragment(BsPremiumFragment fragment);
}
