/*
 * Caches word data as JSON in a DBFlow table, keyed by the word joined to a language code with an
 * underscore, so "neko" with "en" gives "neko_en". Every method takes the bare word and builds the
 * key this way.
 */
package com.belmevex.mytest.database;

import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.WordJSONItem_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class WordJSONDB {
    public static final String NAME = "word_json";
    public static final int VERSION = 1;

    /**
     * Appends the suffix to the item's word before saving, so the passed object is changed, and
     * saving the same object again would suffix it twice.
     */
    public static void saveDataWord(WordJSONItem wordJSONItem, String langCode){
        wordJSONItem.setWord(wordJSONItem.getWord() + "_" + langCode);
        FlowManager.getModelAdapter(WordJSONItem.class).save(wordJSONItem);
    }

    public static boolean checkExistDataWord(String word, String langCode){
        WordJSONItem wordJSONItem = SQLite.select()
                .from(WordJSONItem.class)
                .where(WordJSONItem_Table.word.eq(word + "_" + langCode))
                .querySingle();
        return wordJSONItem != null;
    }

    /**
     * Returns "" when no cached row exists for that word and language.
     */
    public static String loadDataWord(String word, String langCode){
        String json = "";
        WordJSONItem wordJSONItem = SQLite.select()
                .from(WordJSONItem.class)
                .where(WordJSONItem_Table.word.eq(word + "_" + langCode))
                .querySingle();
        if(wordJSONItem != null){
            json = wordJSONItem.getDataJson();
        }
        return json;
    }

    /**
     * Runs asynchronously, so the stored JSON changes only after this method returns.
     */
    public static void updateDataWord(String word, String json, String langCode){
        SQLite.update(WordJSONItem.class)
                .set(WordJSONItem_Table.dataJson.eq(json))
                .where(WordJSONItem_Table.word.eq(word + "_" + langCode))
                .async()
                .execute();
    }
}
