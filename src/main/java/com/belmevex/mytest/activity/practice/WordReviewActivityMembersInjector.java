package com.belmevex.mytest.activity.practice;

import injection.MembersInjector;

@dagger.internal.e_2
@dagger.internal.r_2
public final class WordReviewActivityMembersInjector implements MembersInjector<WordReviewActivity> {

}
