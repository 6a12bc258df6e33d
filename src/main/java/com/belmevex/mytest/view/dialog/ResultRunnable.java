/*
 * Delivers a voice search result to a BsVoiceSearchFragment when run. VoiceSearchResultHandler
 * posts type 1 with a chosen string. Type 0 prepends the recognized phrases to the fragment's
 * suggestion list, and any other type passes one string to resultCallback.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.adapter.dict.AdapterVoiceSeachDict;

import java.util.ArrayList;

/**
 * Type 0 needs a BsVoiceSearchFragment and a results Bundle. Any other type needs a
 * BsVoiceSearchFragment and a String. A mismatched pair fails at the cast.
 */
public final class ResultRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object data;

    public ResultRunnable(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (type) {
            default:
                DictActionHandler resultCallback = ((BsVoiceSearchFragment) target).resultCallback;
                // With no resultCallback set, the string is dropped.
                if (resultCallback != null)
                    resultCallback.onSelect((String) data);
                return;
            case 0:
                BsVoiceSearchFragment fragment = (BsVoiceSearchFragment) target;
                Bundle bundle = (Bundle) data;
                ArrayList<String> stringArrayList = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                // Prepend the recognized phrases to the suggestion list
                AdapterVoiceSeachDict adapter = fragment.adapter;
                if (adapter != null) {
                    // A bundle without recognition results inserts nothing but still notifies an
                    // empty range.
                    if (stringArrayList == null) {
                        stringArrayList = new ArrayList<>();
                    }
                    adapter.items.addAll(0, stringArrayList);
                    // For example, three phrases put in front of five existing items land at
                    // positions 0 to 2, and the old items move to 3 to 7; the notified range (0,
                    // 3) matches.
                    adapter.notifyItemRangeInserted(0, stringArrayList.size());
                }
        }
    }
}
