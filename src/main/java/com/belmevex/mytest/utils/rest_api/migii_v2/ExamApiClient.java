package com.belmevex.mytest.utils.rest_api.migii_v2;

import com.belmevex.mytest.application.DaggerAppComponent;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.other.AppSession;

import app.callback2.Command;
import app.callback2.DataListener;
import dagger.hilt.internal.GeneratedComponentManager;
import retrofit2.Response;

/**
 * Online-test requests for screens that are not injected: it sends through the app component's
 * SwaggerRepository, found from the application AppSession holds. onSuccess
 * gets the body of a successful response; onError runs on a transport failure, an HTTP error
 * status or an empty body.
 */
public class ExamApiClient {

    public final SwaggerRepository repository;

    public ExamApiClient() {
        GeneratedComponentManager app = (GeneratedComponentManager) AppSession.instance.preferences.context.getApplicationContext();
        repository = (SwaggerRepository) ((DaggerAppComponent.SingletonCImpl) app.generatedComponent()).swaggerRepositoryProvider.get();
    }

    /**
     * The user's history of the JLPT online event idEvent, as raw HistoryOnlineTest JSON.
     */
    public final void getTestEvent(int idEvent, DataListener<String> onSuccess, Command onError, String token) {
        repository.getJlptOnlineHistory(token, idEvent, null, response -> deliver(response, onSuccess, onError));
    }

    /**
     * The JLPT exam of a history entry; a non-numeric id is answered with onError.
     */
    public final void getJlptExam(String token, String idJlpt, DataListener<ObjectJLPT> onSuccess, Command onError) {
        int id;
        try {
            id = Integer.parseInt(idJlpt);
        } catch (NumberFormatException e) {
            onError.execute();
            return;
        }
        repository.getJlptOnlineDetail(token, id, null, response -> deliver(response, onSuccess, onError));
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Response response, DataListener<T> onSuccess, Command onError) {
        if (response != null && response.isSuccessful() && response.body() != null) {
            onSuccess.onData((T) response.body());
        } else {
            onError.execute();
        }
    }
}
