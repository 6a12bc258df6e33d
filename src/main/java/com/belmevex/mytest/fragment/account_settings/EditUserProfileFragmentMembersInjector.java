package com.belmevex.mytest.fragment.account_settings;

import dagger.internal.r_2;

import inject.InstanceInjector;

/**
 * Members injector for EditUserProfileFragment; it declares no members itself.
 */
@dagger.internal.e_2
@r_2
public final class EditUserProfileFragmentMembersInjector implements InstanceInjector<EditUserProfileFragment> {
}
