package com.belmevex.mytest.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmevex.mytest.data.TypePracticeItem;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The practice cache: a set saved under its type and id is loaded again, and saving it anew replaces it. */
@RunWith(RobolectricTestRunner.class)
public class TypePracticeDaoTest {

    @Before
    public void openDatabases() {
        // as App.onCreate does
        FlowManager.init(new FlowConfig(new FlowConfig.Builder(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void savedSetLoadsUnderItsKeyAndASecondSaveReplacesIt() throws InterruptedException {
        TypePracticeDao.save2(new TypePracticeItem("grammar", "[1]"), 12);
        assertTrue(TypePracticeDao.hasItem(12, "grammar"));
        assertEquals("[1]", TypePracticeDao.loadDataJson(12, "grammar"));
        // another id of the same type is another key: a miss is the empty text
        assertEquals("", TypePracticeDao.loadDataJson(13, "grammar"));

        TypePracticeDao.save2(new TypePracticeItem("grammar", "[2]"), 12);
        // the update runs on DBFlow's transaction queue
        for (int i = 0; i < 50 && !"[2]".equals(TypePracticeDao.loadDataJson(12, "grammar")); i++) {
            Thread.sleep(20);
        }
        assertEquals("[2]", TypePracticeDao.loadDataJson(12, "grammar"));
    }
}
