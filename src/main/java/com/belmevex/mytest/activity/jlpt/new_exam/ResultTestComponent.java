/*
 * Hilt entry point in the activity component that exposes the method ResultTestBase uses to inject
 * ResultTestActivity.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ResultTestActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ResultTestComponent {
    void injectResultTestActivity(ResultTestActivity resultTestActivity);
}
