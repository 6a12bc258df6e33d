/*
 * Creates a MigiiService for the exam service base URL, using RetrofitFactory's shared client and
 * converter setup.
 */
package com.belmevex.mytest.utils.rest_api.migii;

import retrofit2.Retrofit;

public class MigiiServiceFactory {
    public static MigiiRepository.MigiiService createService() {
        Retrofit retrofit = RetrofitFactory.buildRetrofit("https://exams.service.example/resapi/");

        return retrofit.create(MigiiRepository.MigiiService.class);
    }
}
