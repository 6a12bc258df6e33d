package com.belmevex.mytest.view.dialog;

import injection.MembersInjector;

/**
 * Declares no members of its own; it only implements MembersInjector for BsLogin.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BsLoginMembersInjector implements MembersInjector<BsLogin> {
}
