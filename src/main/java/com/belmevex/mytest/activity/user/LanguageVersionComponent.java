package com.belmevex.mytest.activity.user;

/**
 * Declares member injection for LanguageVersionActivity.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface LanguageVersionComponent {
    void inject(LanguageVersionActivity activity);
}
