package com.belmevex.mytest.activity.theory.new_theory;

import injection.InstanceInjector;

/**
 * Members-injector type for NewTheoryActivity. It declares no members of its own.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class NewTheoryActivity_MembersInjector implements InstanceInjector<NewTheoryActivity> {

}
