/*
 * Declares the news_offline database with its single JlptDB_Table adapter. The framework reads the
 * name, version and flags defined here when it opens or upgrades the database file.
 */
package com.raizlabs.android.dbflow.config;

import com.belmevex.mytest.database.NewsOfflineDB;
import com.belmevex.mytest.data.my_model.model.JlptDB_Table;

public final class NewsOfflineDBNewsOfflineDB_Database extends DatabaseDefinition {
    public NewsOfflineDBNewsOfflineDB_Database(DatabaseHolder holder) {
        this.addModelAdapter(new JlptDB_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return NewsOfflineDB.class;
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
        return "news_offline";
    }

    @Override
    public final int getDatabaseVersion() {
        // At version 3, a stored database with a lower version is upgraded when it is opened, so
        // raising this number is how schema changes reach existing installs.
        return 3;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }
}
