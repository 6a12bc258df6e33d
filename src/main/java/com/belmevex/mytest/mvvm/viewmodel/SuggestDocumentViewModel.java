/*
 * Hilt view model that takes the Application and a SwaggerRepository through its constructor. It
 * keeps the repository in repository5 and exposes suggestResults, a MutableLiveData that starts
 * with no value.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.mvvm.model.SwaggerRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;
import viewmodel.BaseViewModel;

@HiltViewModel
public class SuggestDocumentViewModel extends BaseViewModel {
    public final SwaggerRepository repository5;
    public final MutableLiveData suggestResults = new MutableLiveData();

    public SuggestDocumentViewModel(Application application, SwaggerRepository swaggerRepository) {
        super(application);
        this.repository5 = swaggerRepository;
    }
}
