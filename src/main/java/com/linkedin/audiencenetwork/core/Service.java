package com.linkedin.audiencenetwork.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lifecycle every SDK service shares: initialize (the result reaches the callback), ask whether
 * it is initialized, and shut down. Declared in Java so that Kotlin callers may read
 * isInitialized() as the property isInitialized, as CoreServiceProvider does.
 */
public interface Service {
    void initialize(Function1<? super Boolean, Unit> complete);

    boolean isInitialized();

    void shutdown();
}
