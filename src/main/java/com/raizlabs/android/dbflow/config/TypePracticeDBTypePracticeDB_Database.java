/*
 * Defines the typePractice database for the framework, registering its TypePracticeItem_Table
 * adapter in the constructor and returning a constant setting from every override.
 */
package com.raizlabs.android.dbflow.config;

import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.data.TypePracticeItem_Table;

public final class TypePracticeDBTypePracticeDB_Database extends DatabaseDefinition {
    public TypePracticeDBTypePracticeDB_Database(DatabaseHolder holder) {
        this.addModelAdapter(new TypePracticeItem_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return TypePracticeDB.class;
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
        return "typePractice";
    }

    @Override
    public final int getDatabaseVersion() {
        return 2;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        // Returning false leaves SQLite foreign-key constraints off for this database, so
        // references between rows are not enforced.
        return false;
    }
}
