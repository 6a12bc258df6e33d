package com.belmevex.mytest.activity.online_test.activity.kind_test;

/**
 * Entry point declaring injection into PrepareOnlineTestActivity.
 */
@dagger.hilt.e_2
@codegen.OriginatingMarker
@entrypoint.GeneratedMarker
public interface PrepareOnlineTestInjector {
    void injectPrepareOnlineTestActivity(PrepareOnlineTestActivity prepareOnlineTestActivity);
}
