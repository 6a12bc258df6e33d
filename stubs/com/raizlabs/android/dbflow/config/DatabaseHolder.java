// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.config;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps each model class, database class and database name to its DatabaseDefinition. */
public class DatabaseHolder {
    protected final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new LinkedHashMap<>();
    protected final Map<String, DatabaseDefinition> databaseNameMap = new LinkedHashMap<>();
    protected final Map<Class<?>, DatabaseDefinition> databaseClassLookupMap = new LinkedHashMap<>();

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseDefinitionMap.get(table);
    }

    public DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databaseClassLookupMap.get(databaseClass);
    }

    public DatabaseDefinition getDatabase(String databaseName) {
        return databaseNameMap.get(databaseName);
    }

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
        databaseNameMap.put(databaseDefinition.getDatabaseName(), databaseDefinition);
        databaseClassLookupMap.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
    }

    public void reset() {
        databaseDefinitionMap.clear();
        databaseNameMap.clear();
        databaseClassLookupMap.clear();
    }
}
