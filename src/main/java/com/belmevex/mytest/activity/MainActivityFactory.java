package com.belmevex.mytest.activity;

import injector.MembersInjector;

/**
 * Members injector type for MainActivity. It declares no fields or methods itself.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class MainActivityFactory implements MembersInjector<MainActivity> {
}
