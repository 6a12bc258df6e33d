/*
 * Hilt entry point installed in the activity component, with one method that injects a
 * TestOnlineExamActivity instance.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TestOnlineExamActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface TestOnlineExamInjector {
    void inject(TestOnlineExamActivity p0);
}
