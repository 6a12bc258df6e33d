/*
 * Hilt entry point installed in the activity component, through which ResultOnlineTestActivity
 * receives its injection.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@codegen.OriginatingMarker
@entrypoint.GeneratedMarker
public interface ResultOnlineTestInjector {
    void injectResultOnlineTestActivity(ResultOnlineTestActivity resultOnlineTestActivity);
}
