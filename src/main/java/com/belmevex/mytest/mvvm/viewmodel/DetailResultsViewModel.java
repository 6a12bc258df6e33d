/*
 * Holds the LiveData streams of a detailed results screen and turns a lesson type number into a
 * per-type count. getMapValueForType reads mapLiveData as a map from resource strings to Long
 * values. It maps type 1 to 4 onto the vocabulary, grammar, listening and reading strings and
 * returns the matching value, so the lookup depends on the strings of the context passed in. The
 * injected repository is only stored.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@HiltViewModel
public class DetailResultsViewModel extends ViewModel {
    
    public final MutableLiveData durationsLiveData = new MutableLiveData<>();
    public final MutableLiveData detailLiveData = new MutableLiveData<>();
    /**
     * Read by getMapValueForType as a HashMap with String keys and Long values; a value of any
     * other shape makes the casts there throw.
     */
    public final MutableLiveData mapLiveData = new MutableLiveData<>();
    public final MutableLiveData loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData resultLiveData = new MutableLiveData<>();
    public final MutableLiveData errorLiveData = new MutableLiveData<>();
    /** The average correct count of the recent results, posted by the results screen. */
    public final MutableLiveData averageScoreLiveData = new MutableLiveData<>();
    /** Incorrect answers counted per lesson type; null until they are loaded. */
    public final MutableLiveData incorrectAnswersLiveData = new MutableLiveData<>();
    
    public final SwaggerRepository repository;
    
    @Inject
    public DetailResultsViewModel(SwaggerRepository repository) {
        this.repository = repository;
    }
    
    // Hàm hỗ trợ lấy giá trị Map
    public final long getMapValueForType(int type, Context context) {
        // Stays null until a value is set; a null map returns 0 before any string is resolved.
        HashMap map = (HashMap) mapLiveData.getValue();
        long result = 0L;
        if (map == null) {
            return 0L;
        }
        
        // Scans every entry instead of calling get and resolves the key string again for each one.
        // Map keys are unique, so at most one entry matches and the result is that entry's value
        // or 0.
        for (Object obj : map.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            // type selects which string resource is used as the map key
            String key;
            switch (type) {
                case 1:
                    key = context.getString(R.string.type_vocab);
                    break;
                case 2:
                    key = context.getString(R.string.type_grammar);
                    break;
                case 3:
                    key = context.getString(R.string.type_listen);
                    break;
                case 4:
                    key = context.getString(R.string.type_reading);
                    break;
                default:
                    // Any type outside 1 to 4, such as 0 or 5, skips every entry, so the method
                    // returns 0.
                    continue;
            }
            // Example: type 2 resolves R.string.type_grammar; if the map holds that string mapped
            // to 7L, result becomes 7.
            if (((String) entry.getKey()).equals(key)) {
                result = (Long) entry.getValue();
            }
        }
        
        return result;
    }
}
