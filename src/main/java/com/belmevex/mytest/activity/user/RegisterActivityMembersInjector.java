package com.belmevex.mytest.activity.user;

import injection.InstanceInjector;

/**
 * Member injector for RegisterActivity; declares no members.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RegisterActivityMembersInjector implements InstanceInjector<RegisterActivity> {

}
