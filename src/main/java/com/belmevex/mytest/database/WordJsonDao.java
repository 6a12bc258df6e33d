/*
 * Keeps a JSON string per word and type in the WordJSONItem table, matching rows on the word
 * column holding word + "_" + type, so word "abc" with type "noun" becomes "abc_noun". Reads
 * return "" when no row matches, and updateDataJson queues its change asynchronously.
 */
package com.belmevex.mytest.database;

import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.WordJSONItem_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Update;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import com.raizlabs.android.dbflow.sql.language.AsyncQuery;

public class WordJsonDao {

    public static boolean hasWord(String word, String type) {
        WordJSONItem item = new Where<>(new From<>(new Select(new IProperty[0]), WordJSONItem.class), WordJSONItem_Table.word.eq(word + "_" + type)).querySingle();
        return item != null;
    }

    public static String loadDataJson(String word, String type) {
        String json = "";
        WordJSONItem item = new Where<>(new From<>(new Select(new IProperty[0]), WordJSONItem.class), WordJSONItem_Table.word.eq(word + "_" + type)).querySingle();
        if (item != null) json = item.getDataJson();
        return json;
    }

    /**
     * Appends the suffix to the caller's item before saving, so item.getWord() must be the bare
     * word and a second call on the same object appends it again; no existence check is made here,
     * while updateDataJson needs the row to exist already.
     */
    public static void saveItem(WordJSONItem item, String type) {
        item.setWord(item.getWord() + "_" + type);
        FlowManager.getModelAdapter(WordJSONItem.class).save(item);
    }

    public static void updateDataJson(String word, String dataJson, String type) {
        new AsyncQuery<>(new Where<>(new Update<>(WordJSONItem.class)
                .set(WordJSONItem_Table.dataJson.eq(dataJson)),
                WordJSONItem_Table.word.eq(word + "_" + type)))
                .execute();
    }
}
