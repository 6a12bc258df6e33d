package com.belmevex.mytest.activity.user;

/**
 * Declares member injection for JLPTTutorialActivity.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface JLPTTutorialComponent {
    void inject(JLPTTutorialActivity activity);
}
