/*
 * Lazily creates a c_2 instance on the first migrate call, appending ALTER to its a buffer and
 * passing TABLE to e, then keeps it in query for later calls until reset sets it back to null.
 */
package dbflow.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.c_2;
import com.raizlabs.android.dbflow.structure.database.a_2;

public class AlterTableMigration<TModel> extends BaseMigration {

    public c_2 query;

    @Override
    public final void reset() {
        query = null;
    }

    @Override
    public final void migrate(a_2 database) {
        // the ALTER TABLE statement is built once and reused
        if (query == null) {
            c_2 builder = new c_2<>();
            builder.a.append((Object) "ALTER");
            builder.e("TABLE");
            query = builder;
        }
        StringBuilder queryBuilder = query.a;
        FlowManager.g(null);
    }
}
