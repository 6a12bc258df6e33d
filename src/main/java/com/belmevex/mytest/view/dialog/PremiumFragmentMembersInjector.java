package com.belmevex.mytest.view.dialog;

import inject.Injector;

/**
 * The class has an empty body and adds nothing beyond the Injector type for BsPremiumFragment.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class PremiumFragmentMembersInjector implements Injector<BsPremiumFragment> {}
