/*
 * Hilt interface installed in the activity component; its single method fills an
 * InvoicesSkuActivity's injected members.
 */
package com.belmevex.mytest.activity.user;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface InvoicesSkuActivityInjector {
  void inject(InvoicesSkuActivity invoicesSkuActivity);
}
