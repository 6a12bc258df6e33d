/*
 * Declares the Hilt entry point that injects DetailGrammarTheoryActivity, installed in the
 * activity-level component.
 */
package com.belmevex.mytest.mvvm.view.activity;

import components.ComponentLifecycleAnnotation;
import entrypoints.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface DetailGrammarTheoryInjector {
	public void inject(DetailGrammarTheoryActivity activity);
}
