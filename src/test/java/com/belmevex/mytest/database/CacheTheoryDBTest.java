package com.belmevex.mytest.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The translate cache: what is stored per language is found again, and only under that language. */
@RunWith(RobolectricTestRunner.class)
public class CacheTheoryDBTest {

    @Test
    public void storedTranslationIsFoundUnderItsLanguageOnly() {
        CacheTheoryDB db = new CacheTheoryDB(RuntimeEnvironment.getApplication());
        assertFalse(db.isExistsData("猫", "vi"));
        db.insertIntoTheDatabase("vi", "猫", "con mèo");

        assertTrue(db.isExistsData("猫", "vi"));
        assertEquals("con mèo", db.getTranslate("猫", "vi"));
        assertFalse(db.isExistsData("猫", "en"));
        // a miss answers the text "null", which the callers test for
        assertEquals("null", db.getTranslate("猫", "en"));
    }
}
