package com.belmevex.mytest.activity.jlpt.new_exam;

/**
 * Entry point for injecting ListTestActivity.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface ListTestActivityInjector {
    void inject(ListTestActivity activity);
}
