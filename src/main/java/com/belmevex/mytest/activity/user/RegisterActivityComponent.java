package com.belmevex.mytest.activity.user;

import codegen.OriginMarker;
import generated.GeneratedEntry;

/**
 * Entry point that injects RegisterActivity's fields.
 */
@dagger.hilt.e_2
@OriginMarker
@GeneratedEntry
public interface RegisterActivityComponent {

    void inject(RegisterActivity registerActivity);

}
