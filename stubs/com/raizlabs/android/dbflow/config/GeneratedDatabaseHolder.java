// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
// DBFlow's annotation processor writes this class for each app; here it loads the app's
// generated *_Database classes (com.raizlabs.android.dbflow.config) by name, each that is built.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class GeneratedDatabaseHolder extends DatabaseHolder {
    static final String[] DATABASES = {
            "GrammarAnalyzerDBGrammarAnalyzerDB_Database",
            "NewsOfflineDBNewsOfflineDB_Database",
            "QuestionDBQuestionDB_Database",
            "TypePracticeDBTypePracticeDB_Database",
            "WordJSONDBWordJSONDB_Database",
    };

    public GeneratedDatabaseHolder() {
        for (String name : DATABASES) {
            try {
                Class<?> cls = Class.forName(GeneratedDatabaseHolder.class.getPackage().getName() + "." + name);
                cls.getConstructor(DatabaseHolder.class).newInstance(this);
            } catch (ClassNotFoundException e) {
                Log.w("DBFlow", "database class not built: " + name);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + name, e);
            }
        }
    }
}
