/*
 * Dagger factory that supplies SuggestDocumentViewModel's fully qualified class name as a String,
 * the form Hilt uses as a view model key.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ViewModelHiltModule_KeyModule_ProvideSuggestDocumentViewModelClassNameFactory implements dagger.internal.Factory<String> {
  @Override
  public final String get() {
    return "com.belmevex.mytest.mvvm.viewmodel.SuggestDocumentViewModel";
  }

  public static final class InstanceHolder {
  }
}
