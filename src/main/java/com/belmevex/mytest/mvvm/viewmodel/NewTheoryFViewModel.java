/*
 * Owns a theory database built from the application context and the data zip URL, a single-thread
 * executor for background work, and the loadState and resultState LiveData; onCleared closes the
 * database and shuts the executor down when the view model is discarded.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.annotation.MemberAnnotation;

import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.utils.helper.DialogHelper;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import viewmodel.BaseViewModel;

@HiltViewModel
public class NewTheoryFViewModel extends BaseViewModel {
    public final MutableLiveData loadState = new MutableLiveData<>();

    public enum LoadState {
        NONE,
        LOADING,
        FINISH
    }

    public final MutableLiveData resultState = new MutableLiveData<>();

    public TheoryDatabase database;
    /**
     * One thread runs submitted tasks in order; shutdown lets queued tasks finish but accepts no
     * new ones.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    @MemberAnnotation
    public NewTheoryFViewModel(@NonNull Application application) {
        super(application);
        if (database == null) {
            database = new TheoryDatabase(application.getApplicationContext(), DialogHelper.getDataZipUrl(application.getApplicationContext()));
        }
    }

    @Override
    public final void onCleared() {
        if (database != null) {
            database.closeDatabase();
        }
        if (executor != null) {
            executor.shutdown();
        }
    }
}
