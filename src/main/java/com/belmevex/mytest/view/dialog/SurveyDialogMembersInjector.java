package com.belmevex.mytest.view.dialog;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SurveyDialogMembersInjector implements MembersInjector<SurveyDialogFragment> {}
