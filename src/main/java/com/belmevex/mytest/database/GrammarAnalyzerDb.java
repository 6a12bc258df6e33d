/*
 * Tests for, reads and deletes stored grammar analysis rows keyed by id through DBFlow query
 * builders. Each method builds its own SELECT or DELETE filtered on the id column and runs it at
 * once, so calls share no state and need no order.
 */
package com.belmevex.mytest.database;

import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.GrammarAnalyzerItem_Table;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class GrammarAnalyzerDb {
    public static boolean isGrammarAnalyzerSaved(String id) {
        // An empty IProperty array selects all columns, and querySingle yields the first matching
        // row or null.
        GrammarAnalyzerItem is = new Where<>(
                new From<>(new Select(new IProperty[0]), GrammarAnalyzerItem.class),
                new SQLOperator[]{GrammarAnalyzerItem_Table.id.eq(id)})
                .querySingle();
        return is != null;
    }
    public static void deleteGrammarAnalyzer(String id) {
        new Where<>(
                new From<>(new Delete(), GrammarAnalyzerItem.class),
                new SQLOperator[]{GrammarAnalyzerItem_Table.id.eq(id)})
                .execute();
    }
    public static String getGrammarAnalyzer(String id) {
        // The empty string is returned both when no row has this id and when the stored analyzer
        // text is null.
        String result = "";
        GrammarAnalyzerItem rs = new Where<>(
                new From<>(new Select(new IProperty[0]), GrammarAnalyzerItem.class),
                new SQLOperator[]{GrammarAnalyzerItem_Table.id.eq(id)})
                .querySingle();
        if (rs != null) {
            if (rs.getAnalyzer() != null) {
                result = rs.getAnalyzer();
            }
        }
        return result;
    }
}
