package com.belmevex.mytest.activity.competency_assessment;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface TestEvaluateActivityComponent {
    /**
     * Declares field injection for TestEvaluateActivity.
     */
    void inject(TestEvaluateActivity activity);
}
