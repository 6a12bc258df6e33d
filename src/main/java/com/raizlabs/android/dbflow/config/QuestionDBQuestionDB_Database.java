/*
 * Defines the question database, which holds only the QuestionItem_Table adapter and has
 * consistency checks, backup and foreign-key enforcement all switched off.
 */
package com.raizlabs.android.dbflow.config;

import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.data.QuestionItem_Table;

public final class QuestionDBQuestionDB_Database extends DatabaseDefinition {
    public QuestionDBQuestionDB_Database(DatabaseHolder holder) {
        this.addModelAdapter(new QuestionItem_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return QuestionDB.class;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final String getDatabaseName() {
        // The name selects the database file, so changing it opens a new, empty database instead
        // of the existing one.
        return "question";
    }

    @Override
    public final int getDatabaseVersion() {
        return 2;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }
}
