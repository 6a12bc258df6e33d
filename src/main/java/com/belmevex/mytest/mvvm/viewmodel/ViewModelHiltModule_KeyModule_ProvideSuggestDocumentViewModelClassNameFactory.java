package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class ViewModelHiltModule_KeyModule_ProvideSuggestDocumentViewModelClassNameFactory implements dagger.internal.h_2<String> {
  @Override
  public final String get() {
    // Must equal SuggestDocumentViewModel's fully qualified name exactly, or the key lookup will
    // not match.
    return "com.belmevex.mytest.mvvm.viewmodel.SuggestDocumentViewModel";
  }

  public static final class InstanceHolder {
  }
}
