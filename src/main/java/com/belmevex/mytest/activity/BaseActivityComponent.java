package com.belmevex.mytest.activity;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface BaseActivityComponent {
    void inject(BaseActivity baseActivity);
}
