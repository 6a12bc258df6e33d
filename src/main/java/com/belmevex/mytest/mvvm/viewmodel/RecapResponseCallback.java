/*
 * Implements two callbacks for the recap screen. execute reports LOADING, and onResponse handles
 * either the rewind request (mode 1) or a premium grant (any other mode). The rewind path caches a
 * successful body as JSON under KEY_OBJECT_REWIND and uses that cache when the network or the
 * server fails. The premium path copies the premium fields into the stored user profile, saves it
 * and announces a sign-in on EventBus. All results are posted as NetworkStatusObject values
 * holding a status and an HTTP code.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.data.enums.EnumNetwork;
import com.belmevex.mytest.data.other.NetworkStatusObject;
import com.belmevex.mytest.data.other.ObjectRewind;
import com.belmevex.mytest.data.user.ObjectGifPremium;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.callback2.Command;

import api.callback.ResponseCallback;

import event.AccountEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class RecapResponseCallback implements Command, ResponseCallback {
    public final int mode;
    public final RecapViewModel viewModel;

    public RecapResponseCallback(RecapViewModel viewModel, int mode) {
        this.mode = mode; // 1 for rewind, any other value for premium
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        // -1 stands for having no HTTP code yet; the other paths use it the same way when there is
        // no response.
        viewModel.loadingLiveData.postValue(new NetworkStatusObject(EnumNetwork.NetworkStatus.LOADING, -1));
    }

    @Override
    public void onResponse(Response response) {
        switch (mode) {
            case 1: {
                RecapViewModel viewModel = this.viewModel;
                // The view model's field named repository holds a PreferenceHelper, and both the
                // cache and the profile go through it.
                PreferenceHelper preferences = viewModel.repository;

                // Lấy 2 LiveData ra để dùng
                MutableLiveData rewindLiveData = viewModel.dataLiveData;
                MutableLiveData statusLiveData = viewModel.loadingLiveData;

                if (response != null && response.code() == 200) {
                    // Trường hợp 1: Có mạng và Server trả về 200 OK
                    String raw = new Gson().toJson(response.body());
                    // The body is cached before it is posted, so a later failed request can still
                    // show this last good result.
                    preferences.putStringPair("KEY_OBJECT_REWIND", raw);

                    // Mode 1 requires the body to be an ObjectRewind; another type throws
                    // ClassCastException here.
                    ObjectRewind resObject = (ObjectRewind) response.body();
                    rewindLiveData.postValue(resObject);

                    statusLiveData.postValue(new NetworkStatusObject(EnumNetwork.NetworkStatus.SUCCESS, -1));

                } else {
                    // Trường hợp 2: Lỗi Mạng hoặc Server lỗi. Fallback cache
                    String object = preferences.getStringPreference("KEY_OBJECT_REWIND");
                    ObjectRewind cachedObject = null;
                    try {
                        // If the stored string is null or empty, Gson returns null, so no cache
                        // and a missing cache end up on the same error path.
                        cachedObject = new Gson().fromJson(object, ObjectRewind.class);
                    } catch (JsonSyntaxException e) {
                        cachedObject = null;
                    }

                    if (cachedObject != null) {
                        // Tìm thấy cache => Cho View dùng Cache
                        rewindLiveData.postValue(cachedObject);
                        // The fallback posts SUCCESS just like fresh data, so observers cannot
                        // tell a cached result from its status.
                        statusLiveData.postValue(new NetworkStatusObject(EnumNetwork.NetworkStatus.SUCCESS, -1));
                    } else {
                        // null cache, set code loi
                        int code = (response != null) ? response.code() : -1;
                        // Example: a 500 response with no usable cache posts ERROR with 500; no
                        // response at all posts ERROR with -1.
                        statusLiveData.postValue(new NetworkStatusObject(EnumNetwork.NetworkStatus.ERROR, code));
                    }
                }
                break;
            }
            default: {
                RecapViewModel viewModel = this.viewModel;
                
                // The premium outcome goes to errorLiveData, not to loadingLiveData, so the view
                // has to observe errorLiveData for it.
                MutableLiveData premiumLiveData = viewModel.errorLiveData;

                if (response != null && response.code() == 200) {
                    PreferenceHelper preferences = viewModel.repository;
                    UserProfileMigii userProfile = preferences.getUserProfile();
                    
                    // All three must be present: a stored profile, a body and its data; otherwise
                    // a 200 response still ends as ERROR with code 200.
                    if (userProfile != null && response.body() != null && ((ObjectGifPremium) response.body()).getData() != null) {
                        userProfile.setIs_premium(((ObjectGifPremium) response.body()).getData().isIs_premium());
                        userProfile.setPremium(((ObjectGifPremium) response.body()).getData().getPremium());
                        // The profile is written back as Gson JSON before the event is posted, so
                        // subscribers that reload it see the new premium values.
                        preferences.saveJsonProfileUser(new Gson().toJson(userProfile));
                        EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.SIGNIN));
                        premiumLiveData.postValue(new NetworkStatusObject(EnumNetwork.NetworkStatus.SUCCESS, -1));
                    } else {
                        premiumLiveData.postValue(new NetworkStatusObject(EnumNetwork.NetworkStatus.ERROR, response.code()));
                    }
                } else {
                    // Covers both a missing response (code -1) and any status other than 200, such
                    // as 401.
                    premiumLiveData.postValue(new NetworkStatusObject(EnumNetwork.NetworkStatus.ERROR, (response != null) ? response.code() : -1));
                }
                break;
            }
        }
    }
}
