package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.my_model.online_test_model.ShowReward;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Declared as List, so Gson chooses its default list implementation.
 */
class ShowRewardListTypeToken extends TypeToken<List<ShowReward>> {
    public ShowRewardListTypeToken() {}
}
