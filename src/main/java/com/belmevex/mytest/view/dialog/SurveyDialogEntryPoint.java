/*
 * Hilt entry point in the FragmentComponent, through which a SurveyDialogFragment receives its
 * injected members such as repository.
 */
package com.belmevex.mytest.view.dialog;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SurveyDialogFragment.class)
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SurveyDialogEntryPoint {
    void injectSurveyDialog(SurveyDialogFragment dialog);
}
