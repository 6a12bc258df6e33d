package com.belmevex.mytest.activity.jlpt.new_exam;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for PrepareTestActivity.
 */
@DaggerGenerated
@QualifierMetadata
public final class PrepareTestMembersInjectorFactory
implements MembersInjector<PrepareTestActivity> {
}
