/*
 * Dagger Factory whose get returns the fully qualified name of ExplainSkillsViewModel as a String
 * on every call. The nested holder class is empty.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ExplainSkillsKey implements dagger.internal.Factory<String> {
    @Override
    public final String get() {
        return "com.belmevex.mytest.mvvm.viewmodel.ExplainSkillsViewModel";
    }

    public static final class ExplainSkillsKeyHolder {
    }
}
