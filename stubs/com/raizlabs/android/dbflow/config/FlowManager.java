// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Entry point: holds the context and the databases, and finds the adapter of a model class. */
public final class FlowManager {
    static FlowConfig config;
    private static DatabaseHolder globalDatabaseHolder = new DatabaseHolder();
    private static boolean loaded;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        loadDatabaseHolder();
    }

    public static synchronized void init(Context context) {
        init(new FlowConfig.Builder(context).build());
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("You must provide a valid FlowConfig instance. We recommend calling init() in your application class.");
        }
        return config.getContext();
    }

    public static FlowConfig getConfig() {
        return config;
    }

    private static synchronized void loadDatabaseHolder() {
        if (!loaded) {
            globalDatabaseHolder = new GeneratedDatabaseHolder();
            loaded = true;
        }
    }

    public static synchronized void destroy() {
        for (DatabaseDefinition definition : globalDatabaseHolder.databaseNameMap.values()) {
            definition.close();
        }
        globalDatabaseHolder.reset();
        loaded = false;
        config = null;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = globalDatabaseHolder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("Model object: " + table.getName()
                    + " is not registered with a Database. Did you forget an annotation?");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = globalDatabaseHolder.getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("Database: " + databaseClass.getName() + " is not a registered Database.");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        DatabaseDefinition definition = globalDatabaseHolder.getDatabase(databaseName);
        if (definition == null) {
            throw new IllegalArgumentException("The specified database " + databaseName + " was not found.");
        }
        return definition;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static DatabaseWrapper getWritableDatabase(Class<?> databaseClass) {
        return getDatabase(databaseClass).getWritableDatabase();
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("Cannot find ModelAdapter for " + modelClass.getName());
        }
        return adapter;
    }
}
