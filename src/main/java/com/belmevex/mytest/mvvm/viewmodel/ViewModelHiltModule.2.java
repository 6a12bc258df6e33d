package com.belmevex.mytest.mvvm.viewmodel;

import di.ModuleMarker;
import meta.OriginMarker;

/**
 * Both nested modules are empty, so neither contributes any binding itself.
 */
@OriginMarker
public final class ViewModelHiltModule {
  @ModuleMarker
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @ModuleMarker
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindingModule {
  }
}
