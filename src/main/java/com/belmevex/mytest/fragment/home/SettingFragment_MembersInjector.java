package com.belmevex.mytest.fragment.home;

import inject.FieldInjector;

/**
 * Implements FieldInjector for SettingFragment; the class body itself declares no members.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SettingFragment_MembersInjector implements FieldInjector<SettingFragment> {
}
