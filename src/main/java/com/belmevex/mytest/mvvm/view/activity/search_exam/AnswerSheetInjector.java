/*
 * Hilt entry point installed in the activity component. InjectingActivity casts the generated
 * component to this type and calls inject once per activity instance.
 */
package com.belmevex.mytest.mvvm.view.activity.search_exam;

import codegen.OriginatingElement;
import entrypoint.GeneratedEntryPoint;

/**
 * Bộ tiêm Hilt dành riêng cho AnswerSheetActivity.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement
public interface AnswerSheetInjector {

    void inject(AnswerSheetActivity answerSheetActivity);
}
