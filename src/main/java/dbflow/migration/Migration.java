package dbflow.migration;

import com.raizlabs.android.dbflow.structure.database.a_2;

public interface Migration {
    /**
     * Subclasses here drop cached statements so the next migrate rebuilds them.
     */
    void reset();

    void migrate(a_2 database);

    /**
     * May build state ahead of migrate; BaseMigration makes it a no-op.
     */
    void prepare();
}
