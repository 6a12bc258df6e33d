package com.belmevex.mytest.mvvm.viewmodel;

import android.app.Application;

import androidx.lifecycle.u0_2;

import com.belmevex.mytest.mvvm.model.SwaggerRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;
import viewmodel.BaseViewModel;

/**
 * Built by Hilt; the repository is supplied only through the constructor.
 */
@HiltViewModel
public class SuggestDocumentViewModel extends BaseViewModel {
    public final SwaggerRepository repository5;
    public final u0_2 suggestResults = new u0_2();

    public SuggestDocumentViewModel(Application application, SwaggerRepository swaggerRepository) {
        super(application);
        this.repository5 = swaggerRepository;
    }
}
