package com.belmevex.mytest.activity.jlpt.new_exam;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface ResultTestComponent {
    /**
     * Fills the activity's injected fields; ResultTestBase.injectIfNeeded calls it at most once.
     */
    void injectResultTestActivity(ResultTestActivity resultTestActivity);
}
