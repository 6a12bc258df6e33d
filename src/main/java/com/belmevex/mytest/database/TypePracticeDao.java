/*
 * Stores one JSON string per practice in the TypePracticeItem table through DBFlow, keyed by the
 * text type + "_" + id, so type "reading" with id 7 is the row whose type column is "reading_7".
 * Every method rebuilds that same key, so reads, deletes and updates find the row save2 wrote. The
 * two write paths differ: save2 inserts synchronously when no row exists, but update is queued
 * asynchronously and may not have landed when it returns.
 */
package com.belmevex.mytest.database;

import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.TypePracticeItem_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Update;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import com.raizlabs.android.dbflow.sql.language.AsyncQuery;

public class TypePracticeDao {

    /**
     * True when at least one row carries the joined key; querySingle yields null when none match.
     */
    public static boolean hasItem(int idPractice, String typePractice) {
        TypePracticeItem item = new Where<>(new From<>(new Select(new IProperty[0]), TypePracticeItem.class), TypePracticeItem_Table.type.eq(typePractice + "_" + idPractice)).querySingle();
        return item != null;
    }

    public static void delete(int idPractice, String typePractice) {
        new Where<>(new From<>(new Delete(), TypePracticeItem.class), TypePracticeItem_Table.type.eq(typePractice + "_" + idPractice)).execute();
    }

    public static String loadDataJson(int idPractice, String typePractice) {
        String dataJson = "";
        TypePracticeItem item = new Where<>(new From<>(new Select(new IProperty[0]), TypePracticeItem.class), TypePracticeItem_Table.type.eq(typePractice + "_" + idPractice)).querySingle();
        if (item != null) dataJson = item.getDataJson();
        return dataJson;
    }

    /**
     * key plays the id role; item.getType() must still be the bare type on entry, since the suffix
     * is added only on the insert branch, in place on the caller's object.
     */
    public static void save2(TypePracticeItem item, int key) {
        if (hasItem(key, item.getType())) {
            update(key, item.getType(), item.getDataJson());
        } else {
            item.setType(item.getType() + "_" + key);
            FlowManager.getModelAdapter(TypePracticeItem.class).save(item);
        }
    }

    public static void update(int idPractice, String typePractice, String dataJson) {
        new AsyncQuery<>(new Where<>(new Update<>(TypePracticeItem.class)
                .set(TypePracticeItem_Table.dataJson.eq(dataJson)),
                TypePracticeItem_Table.type.eq(typePractice + "_" + idPractice)))
                .execute();
    }
}
