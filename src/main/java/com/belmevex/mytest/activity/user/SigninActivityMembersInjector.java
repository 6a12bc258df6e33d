package com.belmevex.mytest.activity.user;

import injection.MembersInjector;

/**
 * Declares no members and only carries its annotations and the MembersInjector type for
 * SigninActivity.
 */
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class SigninActivityMembersInjector implements MembersInjector<SigninActivity> {
}
