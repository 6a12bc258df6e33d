/*
 * Holds the content of an opened document in contentData, next to the injected repository, the
 * session's preference helper and the application context.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class DocumentContentViewModel extends ViewModel {
    public final MutableLiveData contentData = new MutableLiveData<>();
    public final SwaggerRepository repository;
    public final PreferenceHelper preferences;
    public final Context context;

    @Inject
    public DocumentContentViewModel(Application application, SwaggerRepository repository) {
        this.repository = repository;
        // Takes the preference helper from the AppSession singleton built on the application
        // context instead of having Hilt inject it.
        this.preferences = AppSession.getInstance(application.getApplicationContext()).preferences;
        // Keeps the application context rather than an activity's, because the ViewModel can
        // outlive any one screen.
        this.context = application.getApplicationContext();
    }
}
