/*
 * Lazily creates an o_2 from the subclass's getTableName and caches it in builder, and on migrate
 * passes builder.d() to the database's e method; reset clears the cache.
 */
package dbflow.migration;

import com.raizlabs.android.dbflow.sql.language.o_2;
import com.raizlabs.android.dbflow.structure.database.a_2;

public abstract class QueryMigration<TModel> extends BaseMigration {

    /**
     * Whichever of prepare or migrate runs first creates this, so getTableName is read once until
     * reset clears it.
     */
    public o_2 builder;

    @Override
    public final void reset() {
        builder = null;
    }

    @Override
    public final void migrate(a_2 database) {
        if (builder == null) {
            builder = new o_2<>(getTableName());
        }
        database.e(builder.d());
    }

    @Override
    public final void prepare() {
        if (builder == null) {
            builder = new o_2<>(getTableName());
        }
        builder = builder;
    }

    public abstract String getTableName();
}
