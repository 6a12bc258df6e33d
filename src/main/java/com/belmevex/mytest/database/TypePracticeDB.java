/*
 * Stores practice data as JSON in a DBFlow table, keyed by the type name joined to a version
 * number with an underscore. Every lookup and update builds that key the same way. Save chooses
 * between update and insert by checking the suffixed key first.
 */
package com.belmevex.mytest.database;

import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.TypePracticeItem_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class TypePracticeDB {
    public static final String NAME = "typePractice";
    public static final int VERSION = 2;

    /**
     * An existing row is updated in the background. Otherwise the passed item's type is rewritten
     * to the suffixed key and saved synchronously, so "kanji" with v 2 becomes "kanji_2" and the
     * caller's object is changed.
     */
    public static void saveDataType(TypePracticeItem dataType, int v){
        if(checkExistDataType(dataType.getType(), v)){
            updateDataType(dataType.getType(), dataType.getDataJson(), v);
        }else{
            dataType.setType(dataType.getType() + "_" + v);
            FlowManager.getModelAdapter(TypePracticeItem.class).save(dataType);
        }
    }

    /**
     * Expects the bare type and appends the suffix itself.
     */
    public static boolean checkExistDataType(String type, int v){
        TypePracticeItem dataType = SQLite.select()
                .from(TypePracticeItem.class)
                .where(TypePracticeItem_Table.type.eq(type + "_" + v))
                .querySingle();
        return dataType != null;
    }

    /**
     * Returns "" when no row exists for the suffixed key.
     */
    public static String loadDataType(String type, int v){
        String json = "";
        TypePracticeItem dataType = SQLite.select()
                .from(TypePracticeItem.class)
                .where(TypePracticeItem_Table.type.eq(type + "_" + v))
                .querySingle();
        if(dataType != null){
            json = dataType.getDataJson();
        }
        return json;
    }

    /**
     * async() queues the update, so this returns before the row changes, and an immediate
     * loadDataType may still see the old JSON.
     */
    public static void updateDataType(String type, String json, int v){
        SQLite.update(TypePracticeItem.class)
                .set(TypePracticeItem_Table.dataJson.eq(json))
                .where(TypePracticeItem_Table.type.eq(type + "_" + v))
                .async()
                .execute();
    }
}
