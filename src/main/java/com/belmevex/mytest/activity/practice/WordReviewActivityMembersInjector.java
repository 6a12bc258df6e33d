package com.belmevex.mytest.activity.practice;

import injection.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class WordReviewActivityMembersInjector implements MembersInjector<WordReviewActivity> {

}
