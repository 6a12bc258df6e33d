package com.belmevex.mytest.mvvm.view.activity;

/**
 * ResultsActivityBase casts its component to this interface to inject DetailedResultsActivity.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface DetailedResultsComponent {
    void inject(DetailedResultsActivity detailedResultsActivity);
}
