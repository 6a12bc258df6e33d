package com.belmevex.mytest.view.dialog;

import dagger.hilt.e_2;

@e9.a_2
@e_2
@g9.e_2
public interface SurveyDialogEntryPoint {
    /**
     * Members-injection hook for SurveyDialogFragment under Hilt.
     */
    void injectSurveyDialog(SurveyDialogFragment dialog);
}
