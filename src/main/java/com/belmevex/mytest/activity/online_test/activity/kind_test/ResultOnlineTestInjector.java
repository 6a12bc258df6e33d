package com.belmevex.mytest.activity.online_test.activity.kind_test;

/**
 * Entry point declaring injection into ResultOnlineTestActivity.
 */
@dagger.hilt.e_2
@codegen.OriginatingMarker
@entrypoint.GeneratedMarker
public interface ResultOnlineTestInjector {
    void injectResultOnlineTestActivity(ResultOnlineTestActivity resultOnlineTestActivity);
}
