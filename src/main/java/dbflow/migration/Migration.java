/*
 * Defines the three operations every migration provides: reset, migrate against a DatabaseWrapper,
 * and prepare.
 */
package dbflow.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {
    void reset();

    void migrate(DatabaseWrapper database);

    void prepare();
}
