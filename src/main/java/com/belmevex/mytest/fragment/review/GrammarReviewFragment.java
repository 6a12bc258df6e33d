/*
 * Shows the grammar entries the user saved for review. onCreateView inflates the layout and wraps
 * its root, list and empty-state text in a RecyclerBinding. onViewCreated then reads the saved ids
 * from my_grammar_v2.json and loads the matching rows from the grammar table through a
 * TheoryDatabase it creates on first need. It either shows those rows through
 * NewTheoryGrammarAdapter or shows the empty text. positionListener posts a row refresh to the
 * list, and onDestroy closes the database if one was created.
 */
package com.belmevex.mytest.fragment.review;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerBinding;
import app.callback2.IndexListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

public class GrammarReviewFragment extends BaseEventFragment {

    /**
     * Set in onCreateView; onViewCreated and positionListener both read its views, so they depend
     * on onCreateView having returned first.
     */
    public RecyclerBinding b;
    /**
     * Created only on a load that has saved ids, reused by the null check on later view creations,
     * and closed in onDestroy.
     */
    public TheoryDatabase database;
    /**
     * Stays null when no ids are saved or no rows load; positionListener checks this before
     * posting.
     */
    public NewTheoryGrammarAdapter adapter;
    public boolean isReady = false;

    /**
     * Both listeners go to the adapter in separate constructor slots, and each holds this
     * fragment.
     */
    public final GrammarReviewListener clickListener = new GrammarReviewListener(this);
    public final GrammarReviewListener longClickListener = new GrammarReviewListener(this);
    /**
     * Base of positionListener; NotifyItemChangedRunnable reaches the adapter through it.
     */
    public abstract static class GrammarChangedCallback implements IndexListener {
        public final GrammarReviewFragment fragment;

        public GrammarChangedCallback(GrammarReviewFragment fragment) {
            this.fragment = fragment;
        }
    }

    public final IndexListener positionListener = new GrammarChangedCallback(this) {
        @Override
        public void onIndex(int position) {
            // Skipped when the list was never filled. Posting runs NotifyItemChangedRunnable later
            // on the list's message queue instead of inside the caller, and passing this callback
            // lets the runnable reach the fragment.
            if (adapter != null)
                b.recyclerView.post(new NotifyItemChangedRunnable(this, position, 2));
        }
    };

    public GrammarReviewFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grammar_review, container, false);
        // missingId tracks the lookup in progress, so the exception names the first view not
        // found. For example, if the recycler exists but the text view does not, it reports
        // grammar_review_view.
        int missingId = R.id.recycler_view_3;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view_3, view);
        if (recyclerView != null) {
            missingId = R.id.grammar_review_view;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.grammar_review_view, view);
            if (textView != null) {
                // The cast requires the root of the inflated layout to be a RelativeLayout.
                RelativeLayout root = (RelativeLayout) view;
                this.b = new RecyclerBinding(root, recyclerView, textView);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no view of this fragment ever loaded a saved id, since the database is only
        // created in that branch.
        if (database != null)
            database.closeDatabase();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getContext and getActivity below return null once the fragment is detached, so setup
        // stops here in that case.
        if (!isAdded()) return;

        b.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        b.recyclerView.setHasFixedSize(true);

        final Context context = getContext();

        List<Integer> ids;
        if (getActivity() != null) {
            String s = DialogHelper.readFileText(getActivity(), "my_grammar_v2.json");
            Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
            // An empty file or malformed JSON both fall back to an empty list, so a bad file shows
            // the empty view instead of crashing.
            if (s.isEmpty())
                ids = new ArrayList<>();
            else {
                try {
                    ids = new Gson().fromJson(s, listType);
                } catch (JsonSyntaxException e) {
                    ids = new ArrayList<>();
                }
            }
        } else ids = new ArrayList<>();

        if (ids.isEmpty()) {
            b.recyclerView.setVisibility(View.GONE);
            b.textView.setVisibility(View.VISIBLE);
        }

        else {
            // Reused on later view creations; the database location comes from
            // DialogHelper.getDataZipUrl.
            if (database == null)
                database = new TheoryDatabase(context, DialogHelper.getDataZipUrl(context));

            // The cast holds because ids is either a new ArrayList or what Gson built for the
            // ArrayList<Integer> type token.
            ArrayList<Integer> idList = (ArrayList<Integer>) ids;
            ArrayList<TheoryGrammarObject> grammarList = new ArrayList<>();
            try {
                // The connection is opened once and kept on the database object for later loads.
                if (database.db == null)
                    database.db = database.openDatabase();
                if (database.db != null && !idList.isEmpty()) {
                    // joinIds builds the IN list. Rows arrive in the order the query returns them,
                    // which an IN clause does not tie to the saved order, and ids with no row are
                    // simply absent.
                    Cursor cursor = database.db.rawQuery("SELECT * FROM grammar WHERE id IN ("
                            + TheoryDatabase.joinIds(idList) + ")", null);
                    // On an empty result the cursor already counts as after the last row, so the
                    // loop body never runs.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Each row's eleven columns are read by name and passed to
                        // TheoryGrammarObject in the same order.
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        String key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
                        String mean = cursor.getString(cursor.getColumnIndexOrThrow("mean"));
                        String level = cursor.getString(cursor.getColumnIndexOrThrow("level"));
                        String note = cursor.getString(cursor.getColumnIndexOrThrow("note"));
                        String structure = cursor.getString(cursor.getColumnIndexOrThrow("structure"));
                        String about = cursor.getString(cursor.getColumnIndexOrThrow("about"));
                        String funFact = cursor.getString(cursor.getColumnIndexOrThrow("fun_fact"));
                        String caution = cursor.getString(cursor.getColumnIndexOrThrow("caution"));
                        String examples = cursor.getString(cursor.getColumnIndexOrThrow("examples"));
                        String synonyms = cursor.getString(cursor.getColumnIndexOrThrow("synonyms"));
                        grammarList.add(new TheoryGrammarObject(id, key, mean, level, note, structure, about,
                                funFact, caution, examples, synonyms));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (SQLException | IllegalStateException e) {
                // on a database error the list stays empty and the empty view is shown
            }

            // Saved ids that match no row, or a failed query, end here with the same empty view as
            // having no ids.
            if (grammarList.isEmpty()) {
                b.recyclerView.setVisibility(View.GONE);
                b.textView.setVisibility(View.VISIBLE);
            } else {
                // Besides the loaded rows, the adapter receives the raw saved id list and font
                // settings from the inherited preferences.
                adapter = new NewTheoryGrammarAdapter(grammarList, clickListener, ids, longClickListener, getActivity(), preferences, -1, preferences.getFontSizeOffset());
                b.recyclerView.setAdapter(adapter);
            }
        }
    }
}
