package com.belmevex.mytest.activity.user;

import codegen.OriginMarker;
import generated.GeneratedEntry;

/**
 * Entry point that injects SigninActivity's fields.
 */
@dagger.hilt.e_2
@OriginMarker
@GeneratedEntry
public interface SigninActivityComponent {

    void inject(SigninActivity signinActivity);

}
