package com.belmevex.mytest.activity.online_test.activity.kind_test;

/**
 * Declares member injection for TestOnlineExamActivity through inject.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface TestOnlineExamInjector {
    void inject(TestOnlineExamActivity p0);
}
