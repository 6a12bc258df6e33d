package com.belmevex.mytest.activity.practice;

import generated.GeneratedMarker;
import injection.ComponentLifecycleAnnotation;

@dagger.hilt.e_2
@ComponentLifecycleAnnotation
@GeneratedMarker
public interface TipsPrepareComponent {

    /**
     * Called through TipsPrepareInjectorBase.injectIfNeeded, which guards against repeat calls.
     */
    void injectTipsPrepare(TipsPrepareActivity activity);
}
