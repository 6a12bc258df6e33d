/*
 * Stores per-test progress in JlptDB rows keyed by id through DBFlow queries. saveStateTest
 * creates or updates a row with the serialized test state, time and level. savePointAndPassed
 * later parses that state as JSON, writes part scores into it, and records the total point and
 * pass flag. It acts only on a row that already holds saved state, so it relies on an earlier
 * saveStateTest for the same id.
 */
package com.belmevex.mytest.database;

import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.data.my_model.model.JlptDB_Table;
import com.belmevex.mytest.data.my_model.model.TestObj;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class NewsOfflineDB {
    public static final int VERSION = 3;
    public static final String NAME = "news_offline";

    public static JlptDB getDataTest(String id) {
        JlptDB bookDB = SQLite.select()
                .from(JlptDB.class).where(JlptDB_Table.id.eq(id))
                .querySingle();
        return bookDB;
    }

    public static ObjectJLPT getDataNewTest(String id) {
        ObjectJLPT bookDB = SQLite.select()
                .from(ObjectJLPT.class).where(JlptDB_Table.id.eq(id))
                .querySingle();
        return bookDB;
    }

    public static void saveStateTest(String id, String data, String level, long time) {
        // The count decides between updating the existing row in place and inserting a new one.
        long count = SQLite.select()
                .from(JlptDB.class).where(JlptDB_Table.id.eq(id))
                .count();

        if (count > 0) {
            // A positive time resets point and passed to -1. With time 0 or less the stored scores
            // are kept, so a call with time 0 rewrites only state, time and level.
            if (time > 0) {
                SQLite.update(JlptDB.class)
                        .set(JlptDB_Table.save_state.eq(data),
                                JlptDB_Table.time.eq((double) time),
                                JlptDB_Table.point.eq(-1),
                                JlptDB_Table.passed.eq(-1),
                                JlptDB_Table.level.eq(level))
                        .where(JlptDB_Table.id.eq(id))
                        .execute();
            } else {
                SQLite.update(JlptDB.class)
                        .set(JlptDB_Table.save_state.eq(data),
                                JlptDB_Table.time.eq((double) time),
                                JlptDB_Table.level.eq(level))
                        .where(JlptDB_Table.id.eq(id))
                        .execute();
            }
        } else {
            // A new row gets only id, state, time and level; other columns keep whatever values a
            // fresh JlptDB holds.
            JlptDB bookDB = new JlptDB();
            bookDB.setId(id);
            bookDB.setSave_state(data);
            bookDB.setTime(time);
            bookDB.setLevel(level);
            FlowManager.getModelAdapter(JlptDB.class).save(bookDB);
        }
    }

    public static void savePointAndPassed(
            String id,
            String nameEn,
            String category,
            String level,
            boolean passed,
            int point1,
            int point2,
            int point3,
            int point) {
        JlptDB bookDB = SQLite.select()
                .from(JlptDB.class).where(JlptDB_Table.id.eq(id))
                .querySingle();
        // If there is no row, or the row has no saved state, the database is left untouched.
        if (bookDB != null && bookDB.getSave_state() != null) {
            String data = bookDB.getSave_state();

            TestObj testObj = new Gson().fromJson(data, TestObj.class);
            // The saved state must decode to a TestObj with at least two parts, and parts 0 and 1
            // are always overwritten.
            testObj.getParts().get(0).setPoint(point1);
            testObj.getParts().get(1).setPoint(point2);
            // A point3 of -1 leaves the third part alone, and so does a state with fewer than
            // three parts.
            if (point3 != -1
                    && testObj.getParts().size() >= 3) {
                testObj.getParts().get(2).setPoint(point3);
            }

            // passed is stored as 1 or -1 and time is set to 0, so a later saveStateTest with time
            // 0 keeps these scores.
            SQLite.update(JlptDB.class)
                    .set(JlptDB_Table.point.eq(point),
                            JlptDB_Table.passed.eq(passed ? 1 : -1),
                            JlptDB_Table.time.eq((double) 0),
                            JlptDB_Table.name_en.eq(nameEn),
                            JlptDB_Table.type.eq(category),
                            JlptDB_Table.level.eq(level),
                            JlptDB_Table.save_state.eq(new Gson().toJson(testObj)))
                    .where(JlptDB_Table.id.eq(id))
                    .execute();
        }
    }
}
