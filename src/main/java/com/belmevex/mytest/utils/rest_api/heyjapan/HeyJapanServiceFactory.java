/*
 * Builds a HeyJapanService bound to the lessons service base URL, reusing the timeout and
 * converter setup from the migii RetrofitFactory.
 */
package com.belmevex.mytest.utils.rest_api.heyjapan;

import com.belmevex.mytest.utils.rest_api.migii.RetrofitFactory;

import retrofit2.Retrofit;

public class HeyJapanServiceFactory {
    public static HeyJapanRepository.HeyJapanService createService() {
        Retrofit retrofit = RetrofitFactory.buildRetrofit("https://lessons.service.example/resapi/");

        return retrofit.create(HeyJapanRepository.HeyJapanService.class);
    }
}
