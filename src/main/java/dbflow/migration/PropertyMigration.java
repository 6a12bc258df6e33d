/*
 * Leaves the choice of property to subclasses: migrate first asks getProperty for the b_2 instance
 * to work with.
 */
package dbflow.migration;

import com.raizlabs.android.dbflow.sql.language.property.b_2;
import com.raizlabs.android.dbflow.structure.database.a_2;

public abstract class PropertyMigration extends BaseMigration {
    @Override
    public final void migrate(a_2 database) {
        b_2 property = getProperty();
        throw null;
    }

    public abstract b_2 getProperty();
}
