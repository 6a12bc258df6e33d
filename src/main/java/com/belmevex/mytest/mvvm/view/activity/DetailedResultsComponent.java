/*
 * Hilt entry point installed in the activity component; ResultsActivityBase casts the generated
 * component to it and calls inject to fill DetailedResultsActivity.
 */
package com.belmevex.mytest.mvvm.view.activity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DetailedResultsActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DetailedResultsComponent {
    void inject(DetailedResultsActivity detailedResultsActivity);
}
