package com.belmevex.mytest.mvvm.viewmodel;

import di.ModuleMarker;
import meta.OriginMarker;

/**
 * Both nested modules are empty, so neither contributes any binding itself.
 */
@OriginMarker
public final class ViewModelHiltModule {
  @ModuleMarker
  @dagger.hilt.e_2
  public static final class KeyModule {
  }

  @ModuleMarker
  @dagger.hilt.e_2
  public abstract static class BindingModule {
  }
}
