package com.belmevex.mytest.database;

import com.belmevex.mytest.data.TypePracticeItem;

/** The exam result screen's name for TypePracticeDao: saves a practice record for a level. */
public class PracticeDatabase extends TypePracticeDao {

    public static void saveTypePractice(TypePracticeItem item, int level) {
        save2(item, level);
    }
}
