package com.belmevex.mytest.fragment.account_settings;

import dagger.internal.QualifierMetadata;

import inject.InstanceInjector;

/**
 * Members injector for EditUserProfileFragment; it declares no members itself.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class EditUserProfileFragmentMembersInjector implements InstanceInjector<EditUserProfileFragment> {
}
