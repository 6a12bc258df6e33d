/*
 * Hilt entry point in the activity component that declares the injection method for
 * RegisterActivity.
 */
package com.belmevex.mytest.activity.user;

import codegen.OriginMarker;
import generated.GeneratedEntry;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginMarker
@GeneratedEntry
public interface RegisterActivityComponent {

    void inject(RegisterActivity registerActivity);

}
