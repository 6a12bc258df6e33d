package com.belmevex.mytest.activity.practice;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface PracticeResultActivityComponent {
    /**
     * Members-injection hook that fills the activity's injected fields.
     */
    void inject(PracticeResultActivity activity);
}
