/*
 * Starts the recap screen's loading. Depending on the IS_GIF_RECAP extra, it either requests the
 * yearly rewind data or a premium gift, with user field 0 from the preference helper as the user
 * id. Each reply goes to a RecapResponseCallback with its own kind number: 0 and 1 for rewind, 2
 * for the gift.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.HashMap;

import viewmodel.BaseViewModel;

@HiltViewModel
public class RecapViewModel extends BaseViewModel {

    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();
    public final MutableLiveData gifRecapLiveData = new MutableLiveData<>();
    public final SwaggerRepository repository4;

    public RecapViewModel(Application app, SwaggerRepository repository) {
        super(app);
        this.repository4 = repository;
    }

    public final void loadRecap(Intent intent) {
        boolean isGifRecap = false;

        // A null intent counts as a rewind request, and gifRecapLiveData is then left unposted.
        if (intent != null) {
            isGifRecap = intent.getBooleanExtra("IS_GIF_RECAP", false);
            gifRecapLiveData.postValue(isGifRecap);
        }

        PreferenceHelper pref =
                repository;

        if (!isGifRecap) {
            repository4.getRewind2024(
                    pref.getUserField(0),
                    new RecapResponseCallback(
                            this,
                            0
                    ), new RecapResponseCallback(
                            this,
                            1
                    ));
        } else {
            // The gift request always sends the same platform, event and product values.
            HashMap<String, String> params =
                    new HashMap<>();
            params.put("platforms", "android");
            params.put("event", "YEAR_REWIND_2024");

            params.put(
                    "product_id",
                    "pre5days"
            );

            repository4.gifPremium(
                    params,
                    pref.getUserField(
                            0
                    ),
                    null,
                    new RecapResponseCallback(
                            this,
                            2
                    ));
        }
    }
}
