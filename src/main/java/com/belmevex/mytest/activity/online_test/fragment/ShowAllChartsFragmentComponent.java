package com.belmevex.mytest.activity.online_test.fragment;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface ShowAllChartsFragmentComponent {
    /**
     * Members-injection hook that fills the fragment's injected fields.
     */
    void inject(ShowAllChartsFragment frg);
}
