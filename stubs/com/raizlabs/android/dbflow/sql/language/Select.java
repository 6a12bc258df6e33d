// Stand-in for DBFlow 4 (com.github.Raizlabs.DBFlow, served by no registry here): a small working
// replacement over android.database.sqlite with only the members the app calls. Values go to
// SQLite as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** SELECT of the given columns, or of all columns when none is given. */
public class Select implements Query {
    private final IProperty[] properties;
    private boolean countOf;

    public Select(IProperty... properties) {
        this.properties = properties == null ? new IProperty[0] : properties;
    }

    /** SELECT COUNT(*) (or COUNT of the given columns). */
    static Select countOf(IProperty... properties) {
        Select select = new Select(properties);
        select.countOf = true;
        return select;
    }

    boolean isCountOf() {
        return countOf;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }

    @Override
    public String getQuery() {
        StringBuilder sb = new StringBuilder("SELECT ");
        if (countOf) {
            sb.append("COUNT(");
        }
        if (properties.length == 0) {
            sb.append("*");
        } else {
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) sb.append(",");
                sb.append(properties[i].getQuery());
            }
        }
        if (countOf) {
            sb.append(")");
        }
        return sb.append(" ").toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
