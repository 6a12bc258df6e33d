/*
 * Looks up phonetic readings on a worker thread: the word field is parsed as a JSON array, each
 * entry is queried in TheoryDB at the given level, and the hits become a JSON object from word to
 * phonetic that onPostExecute passes to the callback with index.
 */
package com.belmevex.mytest.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.listener.PhoneticCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetPhoneticHelper extends AsyncTask<String, Void, String> {
    private final String word;
    private final PhoneticCallback stringCallback;
    private TheoryDB theoryDB;
    private final int level;
    private final int index;

    public GetPhoneticHelper(Context context, String word, PhoneticCallback stringCallback, int level, int index){
        this.word = word;
        this.stringCallback = stringCallback;
        this.level = level;
        this.index = index;

        if (theoryDB == null)
            theoryDB = new TheoryDB(context);
    }

    @Override
    protected String doInBackground(String... voids) {
        Map<String, String> result = new HashMap<>();
        // Arguments given to execute are ignored; the words come from the constructor.
        List<String> listWords = new Gson().fromJson(word, new TypeToken<List<String>>(){}.getType());
        for (String word : listWords) {
            String phonetic = theoryDB.getPhonetic(level, word);
            // Words without a reading are left out; if none has one the result is "{}", which
            // still reaches the callback.
            if (phonetic != null && !phonetic.isEmpty()) {
                result.put(word, phonetic);
            }
        }
        return new Gson().toJson(result);
    }

    @Override
    protected void onPostExecute(String phonetic){
        super.onPostExecute(phonetic);

        if (phonetic != null && !phonetic.equals("") && stringCallback != null) {
            this.stringCallback.execute(phonetic, index);
        }
    }
}
