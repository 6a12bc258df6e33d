package com.belmevex.mytest.view.dialog;

import U8.g_2;

@dagger.internal.e_2
@dagger.internal.r_2
public final class SurveyDialogMembersInjector implements g_2<SurveyDialogFragment> {}
