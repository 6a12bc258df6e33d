/*
 * Builds a G_2 query from an F_2-derived source and a one-element condition array, runs it against
 * the database through g, and then only checks whether a Cursor came back.
 */
package dbflow.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.runtime.i_2;
import com.raizlabs.android.dbflow.sql.language.A_2;
import com.raizlabs.android.dbflow.sql.language.F_2;
import com.raizlabs.android.dbflow.sql.language.G_2;
import com.raizlabs.android.dbflow.sql.language.x_2;
import com.raizlabs.android.dbflow.structure.database.a_2;
import com.raizlabs.android.dbflow.structure.g_2;

public class TableExistsMigration<TModel> extends BaseMigration {

    /**
     * No state is kept between runs, so reset has nothing to clear.
     */
    @Override
    public final void reset() {

    }

    @Override
    public final void migrate(a_2 database) {
        A_2 source = new F_2<>(null).a(new x_2[]{null});
        x_2[] conditions = {null};
        G_2 query = new G_2<>(source, conditions);
        Cursor cursor = query.g(database);
        if (cursor != null) {
            // The cursor's rows are never read, and closing it releases its resources at once.
            cursor.close();
        } else {
            // no cursor came back, so listeners are notified instead
            i_2 notifier = i_2.a();
            g_2.a_2 action = query.c.a();
            notifier.c(query.a, action);
        }
    }
}
