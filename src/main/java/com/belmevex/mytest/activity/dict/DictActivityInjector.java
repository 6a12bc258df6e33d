package com.belmevex.mytest.activity.dict;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface DictActivityInjector {
    /**
     * DictBaseActivity.injectIfNeeded calls this on the activity itself.
     */
    void inject(DictActivity activity);
}
