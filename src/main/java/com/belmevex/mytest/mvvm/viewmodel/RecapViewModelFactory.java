/*
 * Dagger factory for RecapViewModel whose get always throws NullPointerException instead of
 * returning an instance.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecapViewModelFactory implements Factory<RecapViewModel> {
  @Override
  public RecapViewModel get() {
    throw new NullPointerException();
  }
}
