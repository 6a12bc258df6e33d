/*
 * Stores and reads question data JSON in DBFlow rows keyed by question type. Lookups run
 * synchronously on the caller's thread and saving goes through the model adapter. update runs
 * asynchronously, so a read right after it may still see the old JSON.
 */
package com.belmevex.mytest.database;

import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.QuestionItem_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Set;
import com.raizlabs.android.dbflow.sql.language.Update;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import com.raizlabs.android.dbflow.sql.language.AsyncQuery;

public class QuestionItemDb {
    public static boolean isQuestionTypeSaved(String type) {
        QuestionItem is = new Where<>(
                new From<>(new Select(new IProperty[0]), QuestionItem.class),
                new SQLOperator[]{QuestionItem_Table.type.eq(type)})
                .querySingle();
        return is != null;
    }

    public static String getQuestionDataJson(String type) {
        // Returns the dataJson of the first row with this type, or an empty string when no such
        // row exists.
        QuestionItem result = new Where<>(
                new From<>(new Select(new IProperty[0]), QuestionItem.class),
                new SQLOperator[]{QuestionItem_Table.type.eq(type)})
                .querySingle();
            if (result != null) {
                return result.getDataJson();
            }
        return "";
    }

    public static void saveQuestion(QuestionItem item) {
        // DBFlow's save inserts the item or updates its row, depending on whether the model
        // already exists.
        FlowManager.getModelAdapter(QuestionItem.class).save(item);
    }

    // Updates the stored JSON data of the question with the given type
    public static void update(String type, String dataJson) {
        Set set = new Update<>(QuestionItem.class).set(QuestionItem_Table.dataJson.eq(dataJson));
        Where where = new Where<>(set, new SQLOperator[]{QuestionItem_Table.type.eq(type)});
        // AsyncQuery runs the UPDATE off the calling thread, and the method returns before it
        // finishes; no row is created when none has this type.
        new AsyncQuery<>(where).execute();
    }
}
