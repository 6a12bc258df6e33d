// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a statement off the calling thread, one statement after another. */
public class AsyncQuery<TModel> {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final Where<TModel> where;

    public AsyncQuery(Where<TModel> where) {
        this.where = where;
    }

    public void execute() {
        EXECUTOR.execute(where::execute);
    }
}
