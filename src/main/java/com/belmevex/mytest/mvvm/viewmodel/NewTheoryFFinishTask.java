/*
 * Runnable that reports a finished load to a NewTheoryFViewModel by posting to resultState a pair
 * of the FINISH state and a nested pair of position and results. Kind 0, kind 1 and every other
 * kind post the same value, so kind does not change the outcome. postValue lets run execute off
 * the main thread. Observers get the value later on the main thread, and a newer post made before
 * delivery replaces it.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.util.Pair;

import java.util.ArrayList;

public final class NewTheoryFFinishTask implements Runnable {
    public final int kind;
    public final int position;
    public final ArrayList results;
    public final NewTheoryFViewModel viewModel;

    public NewTheoryFFinishTask(NewTheoryFViewModel newTheoryFViewModel, int position, ArrayList results, int kind) {
        this.kind = kind;
        this.viewModel = newTheoryFViewModel;
        this.position = position;
        this.results = results;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.viewModel.resultState.postValue(new Pair(NewTheoryFViewModel.LoadState.FINISH, new Pair(Integer.valueOf(this.position), this.results)));
                return;
            case 1:
                this.viewModel.resultState.postValue(new Pair(NewTheoryFViewModel.LoadState.FINISH, new Pair(Integer.valueOf(this.position), this.results)));
                return;
            default:
                this.viewModel.resultState.postValue(new Pair(NewTheoryFViewModel.LoadState.FINISH, new Pair(Integer.valueOf(this.position), this.results)));
                return;
        }
    }
}
