/*
 * Gson TypeToken for ArrayList<DataJSONObject.Item>, letting a JSON array parse into typed items;
 * it holds the owning view model.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import com.belmevex.mytest.data.DataJSONObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PracticeTypeViewModel$1
        extends TypeToken<ArrayList<DataJSONObject.Item>> {
    final PracticeTypeViewModel viewModel;


    public PracticeTypeViewModel$1(PracticeTypeViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
