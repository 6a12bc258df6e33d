package com.belmevex.mytest.activity;

import injector.MembersInjector;

/**
 * Members injector type for MainActivity. It declares no fields or methods itself.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MainActivityFactory implements MembersInjector<MainActivity> {
}
