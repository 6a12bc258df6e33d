package com.belmevex.mytest.activity.user;

import injection.InstanceInjector;

/**
 * Member injector for RegisterActivity; declares no members.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RegisterActivityMembersInjector implements InstanceInjector<RegisterActivity> {

}
