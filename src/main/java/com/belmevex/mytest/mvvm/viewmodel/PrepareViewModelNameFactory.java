/*
 * Dagger String factory that returns the fully qualified class name of PrepareViewModel; the
 * nested Builder has no members.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrepareViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.belmevex.mytest.mvvm.viewmodel.PrepareViewModel";
  }

  public static final class  Builder {
      
  }
}
