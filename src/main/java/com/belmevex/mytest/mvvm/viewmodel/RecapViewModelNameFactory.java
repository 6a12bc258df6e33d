/*
 * Dagger String factory that returns the fully qualified class name of RecapViewModel; the nested
 * Builder has no members.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecapViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.belmevex.mytest.mvvm.viewmodel.RecapViewModel";
  }

  public static final class  Builder {
      
  }
}
