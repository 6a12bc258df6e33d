/*
 * Hilt entry point on the activity component. The base class casts its generated component to it
 * to inject the PDF detail activity.
 */
package com.belmevex.mytest.activity.qr_exam;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DetailViewPdfActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DetailViewPdfInjector {
    void injectDetailViewPdfActivity(DetailViewPdfActivity activity);
}
