/*
 * Dagger Factory whose get returns the fully qualified name of DocumentViewModel as a String on
 * every call. The nested holder class is empty.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DocumentKey implements dagger.internal.Factory<String> {
    @Override
    public final String get() {
        return "com.belmevex.mytest.mvvm.viewmodel.DocumentViewModel";
    }

    public static final class DocumentKeyHolder {
    }
}
