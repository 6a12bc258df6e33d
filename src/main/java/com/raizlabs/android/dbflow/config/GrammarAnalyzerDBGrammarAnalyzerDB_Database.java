/*
 * Describes the grammar_analyzer database to the framework. The constructor registers its one
 * table adapter, and the overrides return a fixed name, version and feature flags that are read
 * when the database is opened.
 */
package com.raizlabs.android.dbflow.config;

import com.belmevex.mytest.database.GrammarAnalyzerDb;
import com.belmevex.mytest.data.GrammarAnalyzerItem_Table;

public final class GrammarAnalyzerDBGrammarAnalyzerDB_Database extends DatabaseDefinition {
    public GrammarAnalyzerDBGrammarAnalyzerDB_Database(DatabaseHolder holder) {
        // Passing this binds the table adapter to this definition, and passing holder also
        // registers the adapter there so model classes can be matched to it.
        this.addModelAdapter(new GrammarAnalyzerItem_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return GrammarAnalyzerDb.class;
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
        return "grammar_analyzer";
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
