/*
 * Declares the word_json database at schema version 1, tying the WordJSONDB class to one
 * WordJSONItem_Table adapter, with consistency checks, backup and foreign keys disabled.
 */
package com.raizlabs.android.dbflow.config;

import com.belmevex.mytest.database.WordJSONDB;
import com.belmevex.mytest.data.WordJSONItem_Table;

public final class WordJSONDBWordJSONDB_Database extends DatabaseDefinition {
    public WordJSONDBWordJSONDB_Database(DatabaseHolder holder) {
        this.addModelAdapter(new WordJSONItem_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        // The framework looks up this definition under the returned class, so database lookups
        // that name WordJSONDB resolve here.
        return WordJSONDB.class;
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
        return "word_json";
    }

    @Override
    public final int getDatabaseVersion() {
        return 1;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }
}
