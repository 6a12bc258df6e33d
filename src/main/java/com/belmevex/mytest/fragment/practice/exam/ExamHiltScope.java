/*
 * Empty Hilt entry-point interface installed in FragmentComponent and tied to
 * ExamQuestionFragment.
 */
package com.belmevex.mytest.fragment.practice.exam;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ExamQuestionFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ExamHiltScope {
}
