/*
 * Keeps one JSON payload per question type in QuestionItem rows through DBFlow. Its helpers save,
 * check for, read, replace and delete that payload by type.
 */
package com.belmevex.mytest.database;

import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.QuestionItem_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class QuestionDB {
    public static final int VERSION = 2;
    public static final String NAME = "question";

    public static void saveDataType(QuestionItem item) {
        FlowManager.getModelAdapter(QuestionItem.class).save(item);
    }

    public static boolean checkExistDataType(String type) {
        QuestionItem item = SQLite.select()
                .from(QuestionItem.class)
                .where(QuestionItem_Table.type.eq(type))
                .querySingle();
        return item != null;
    }

    /**
     * Returns an empty string, not null, when no row has this type.
     */
    public static String loadDataType(String type) {
        QuestionItem item = SQLite.select()
                .from(QuestionItem.class)
                .where(QuestionItem_Table.type.eq(type))
                .querySingle();
        if (item != null) {
            return item.getDataJson();
        }
        return "";
    }

    public static void updateDataType(String type, String dataJson) {
        SQLite.update(QuestionItem.class)
                .set(QuestionItem_Table.dataJson.eq(dataJson))
                .where(QuestionItem_Table.type.eq(type))
                .async()
                .execute();
    }

    public static void deleteData(String type) {
        // Unlike updateDataType, the delete runs synchronously and removes every row with this
        // type.
        SQLite.delete()
                .from(QuestionItem.class)
                .where(QuestionItem_Table.type.eq(type))
                .execute();
    }

}
