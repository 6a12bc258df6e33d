/*
 * Declares the Hilt activity-component entry point that InjectableTheoryV2Activity casts its
 * generated component to, in order to inject GameTheoryV2Activity's members.
 */
package com.belmevex.mytest.activity.theory.game;

import injection.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface GameTheoryV2Injector {
    void injectMembers(GameTheoryV2Activity instance);
}
