/*
 * Empty Hilt entry point installed in FragmentComponent; PracticeHiltFragmentBase casts its
 * component to this type during injection.
 */
package com.belmevex.mytest.fragment.practice;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PracticeQuestionFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PracticeEntryPoint {
}
