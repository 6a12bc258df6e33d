package com.belmevex.mytest.view.dialog;

import inject.Injector;

/**
 * The class has an empty body and adds nothing beyond the Injector type for BsPremiumFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PremiumFragmentMembersInjector implements Injector<BsPremiumFragment> {}
