package com.belmevex.mytest.view.dialog;

import injection.MembersInjector;

/**
 * Declares no members of its own; it only implements MembersInjector for BsLogin.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class BsLoginMembersInjector implements MembersInjector<BsLogin> {
}
