/*
 * Runs one of three jobs, chosen by the type code given at construction. Type 0 runs on a worker
 * thread: it lazily opens the grammar dialog fragment's TheoryDatabase, looks up each example id
 * in the example table, and posts a new type 1 runnable to the UI thread with the rows it found.
 * Type 1 stores those examples on the adapter usage at position and queues an item refresh. Every
 * other type looks up a word in WordReviewFragment's database and hands any match to J_2 on the UI
 * thread. Both database branches create the shared fragment.database under a lock on the fragment.
 */
package com.belmevex.mytest.fragment.review;

import android.database.Cursor;
import android.database.SQLException;

import com.applovin.impl.J_2;
import com.belmevex.mytest.data.grammar.ExampleGrammarObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public final class ExampleLoadRunnable implements Runnable {
    /**
     * Selects the branch in run; it also decides what target must be and what data holds: a list
     * of ids for 0, a list of examples for 1, and a word String otherwise.
     */
    public final int type;
    public final Object target;
    public final int position;
    public final Object data;

    /**
     * Fixes type 1; the type 0 branch uses this constructor to hand its results back on the UI
     * thread.
     */
    public ExampleLoadRunnable(GrammarDialogFragment.ExampleLoadCallback instance, int index, final ArrayList<ExampleGrammarObject> res) {
        this.type = 1;
        this.target = instance;
        this.position = index;
        this.data = res;
    }

    @Override
    public final void run() {
        int i = this.type;
        switch (i) {
            // Covers every type other than 0 and 1 (WordReviewListener passes 2); target must be a
            // WordReviewFragment and data a String, or the casts throw.
            default: {
                final var fragment = (WordReviewFragment) this.target;
                // The lock keeps two workers from each building their own database for the same
                // fragment.
                synchronized (fragment) {
                    if (fragment.database == null) {
                        fragment.database = new TheoryDatabase(fragment.getContext(), DialogHelper.getDataZipUrl(fragment.getContext()));
                    }
                }
                var wjo = fragment.database.searchWordObject((String) this.data);
                final var activity = fragment.activity;
                // Nothing is posted if the word is not found or the fragment has no activity.
                if (wjo != null && activity != null) {
                    activity.runOnUiThread(new J_2(fragment, position, (String) this.data, wjo, 5));
                }
                break;
            }
            case 1: {
                final var callback = (GrammarDialogFragment.ExampleLoadCallback) this.target;
                final var fragment = callback.fragment;
                final var adapter = fragment.adapter;
                // A null adapter or usages list drops the examples; position must be inside
                // usages.
                if (adapter != null) {
                    if (adapter.usages != null) {
                        adapter.usages.get(position).setExampleGrammars((ArrayList<ExampleGrammarObject>) this.data);
                        // Posting to the RecyclerView queues notifyItemChanged after the usage has
                        // been updated.
                        fragment.rv_grammar.post(new NotifyItemChangedRunnable(callback, position, 1));
                    }
                }
                break;
            }
            case 0: {
                final var ids = (List<String>) this.data;
                final var callback = (GrammarDialogFragment.ExampleLoadCallback) this.target;
                final var fragment = callback.fragment;
                final TheoryDatabase database;
                synchronized (fragment) {
                    if (fragment.database == null) {
                        fragment.database = new TheoryDatabase(fragment.getActivity(), DialogHelper.getDataZipUrl(fragment.getActivity()));
                    }
                    // Captured inside the lock so the rest of this branch uses the same instance.
                    database = fragment.database;
                }
                final var result = new ArrayList<ExampleGrammarObject>();
                try {
                    // Locking on the database means only one concurrent load calls openDatabase.
                    synchronized (database) {
                        if (database.db == null) {
                            database.db = database.openDatabase();
                        }
                    }
                    if (database.db != null) {
                        for (String id : ids) {
                            // Each id is queried separately with LIMIT 1, so an id that has no row
                            // adds nothing; ids ["4","9"] with only 9 stored yield one example.
                            Cursor cursor = database.db.rawQuery("SELECT * FROM example WHERE id == ? LIMIT 1", new String[]{id});
                            cursor.moveToFirst();
                            // On an empty cursor moveToFirst leaves it after the last row, so the
                            // loop body is skipped.
                            while (!cursor.isAfterLast()) {
                                int exampleId = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                                result.add(new ExampleGrammarObject(exampleId,
                                        cursor.getString(cursor.getColumnIndexOrThrow("content")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("trans")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("mean"))));
                                cursor.moveToNext();
                            }
                            cursor.close();
                        }
                    }
                } catch (SQLException | IllegalStateException e) {
                }
                // A SQLException or IllegalStateException ends the loop, but the examples
                // collected so far are still delivered.
                final var activity = fragment.getActivity();
                // An empty result posts nothing, so the adapter keeps what it showed before.
                if (!result.isEmpty() && activity != null) {
                    activity.runOnUiThread(new ExampleLoadRunnable(callback, position, result));
                }
                break;
            }
        }
    }

    /**
     * The arguments come as target, data, index, type, which is not the order of the fields.
     */
    public ExampleLoadRunnable(Object target, Object data, int index, int type) {
        super();
        this.type = type;
        this.target = target;
        this.data = data;
        this.position = index;
    }
}
