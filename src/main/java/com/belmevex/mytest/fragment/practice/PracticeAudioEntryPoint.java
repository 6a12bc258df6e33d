/*
 * Empty Hilt entry point installed in FragmentComponent; PracticeAudioHiltFragmentBase casts its
 * component to this type when it injects.
 */
package com.belmevex.mytest.fragment.practice;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = com.belmevex.mytest.fragment.PracticeExamSplitComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PracticeAudioEntryPoint {
}
