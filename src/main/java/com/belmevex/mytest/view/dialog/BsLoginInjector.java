/*
 * Hilt entry point in the fragment component that injects a BsLogin dialog's fields.
 */
package com.belmevex.mytest.view.dialog;

import entry.EntryPointMarker;
import inject.OriginatingMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingMarker
@EntryPointMarker
public interface BsLoginInjector {
    void inject(BsLogin dialog);
}
