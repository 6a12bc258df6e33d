/*
 * Declares no members; only its annotations matter, installing it in Hilt's singleton component.
 */
package com.belmevex.mytest.application;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface AppEntryPoint {
}
