/*
 * Shows the kanji details of a word as a RecyclerView list, built from one of two sources. If the
 * JSON_DATA argument is non-empty, it is parsed into a single kanji record. Otherwise each kanji
 * character of the word argument is looked up in the local kanji table. Both paths end in
 * showKanjiList, which turns the records into adapter results and either creates the adapter or
 * appends to it. Two background threads started in onViewCreated are handed to the adapter, and
 * their results reach it through KanjiLookupCallback. onDestroy removes their pending messages and
 * quits them.
 */
package com.belmevex.mytest.fragment.detail_word;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.RecyclerFragmentBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.KanjiDSAdapter;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.word.KanjiJSONObject;
import com.belmevex.mytest.database.KanjiDatabase;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.KanjiHelperThread;
import com.belmevex.mytest.utils.other.KanjiUtils;
import com.belmevex.mytest.utils.word.SvgFetchThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class KanjiDSFragment extends BaseFragment {

    public RecyclerFragmentBinding binding;
    public KanjiDatabase dbHelper;
    public SvgFetchThread searchThread;
    public KanjiDSAdapter adapter;
    public KanjiHelperThread lookupThread;
    /**
     * Both default to an empty string, so the loop and the isEmpty check below still work when no
     * arguments were passed.
     */
    public String word = "";
    public String jsonData = "";

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        binding = RecyclerFragmentBinding.inflate(inflater, container);
        return binding.rootView;
    }

    @Override
    public final void onDestroy() {
        if (searchThread != null) {
            if (searchThread.looperHandler != null) {
                searchThread.looperHandler.removeMessages(444);
            }
            searchThread.quit();
        }
        if (lookupThread != null) {
            if (lookupThread.helper != null) {
                lookupThread.helper.removeMessages(113);
            }
            lookupThread.quit();
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("KanjiDSFragmentWord")) {
            // JSON_DATA is only read when the word key is present; without that key, jsonData
            // keeps its empty default and the database path is taken.
            word = getArguments().getString("KanjiDSFragmentWord", "").trim();
            jsonData = getArguments().getString("JSON_DATA", "");
        }

        // Threads are only quit in onDestroy, not when the view is destroyed, so a recreated view
        // on the same fragment reuses the running threads instead of starting new ones.
        if (searchThread == null) {
            searchThread = new SvgFetchThread(new Handler());
            // The callback reads the fragment's adapter field when a result arrives, so a result
            // delivered before the adapter exists is dropped.
            searchThread.callback = new KanjiLookupCallback(this);
            searchThread.start();
            searchThread.getLooper();
        }

        if (lookupThread == null) {
            lookupThread = new KanjiHelperThread(new Handler(), getContext());
            lookupThread.listener = new KanjiLookupCallback(this);
            lookupThread.start();
            lookupThread.getLooper();
        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setHasFixedSize(true);

        if (getContext() == null) {
            if (isAdded()) {
                binding.emptyView.imageView.setImageResource(R.drawable.bg_svg_empty);
                binding.emptyView.textView.setText(getString(R.string.empty_found));
                binding.emptyView.rootView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        } else {
            // The JSON path takes priority over the database. A JSON string that fails to parse,
            // or a record without a kanji, is silently ignored, and showKanjiList is not called.
            if (jsonData != null && !jsonData.isEmpty()) {
                TheoryKanjiObject kanjiObject = null;
                try {
                    kanjiObject = new Gson().fromJson(jsonData, TheoryKanjiObject.class);
                } catch (JsonSyntaxException ignored) {
                }
                if (kanjiObject != null && kanjiObject.getKanji() != null) {
                    ArrayList<TheoryKanjiObject> list = new ArrayList<>();
                    list.add(kanjiObject);
                    showKanjiList(list);
                }
            } else if (DialogHelper.isDatabaseReady(getContext())) {
                if (dbHelper == null) {
                    dbHelper = new KanjiDatabase(getContext(), DialogHelper.getDatabaseName(getContext()));
                }

                ArrayList<TheoryKanjiObject> kanjiList = new ArrayList<>();
                // Each character that KanjiUtils.isKanji accepts costs one query; other characters
                // are skipped. A kanji that appears twice in the word is queried and listed twice.
                for (int i = 0; i < word.length(); i++) {
                    char kc = word.charAt(i);
                    if (KanjiUtils.isKanji(kc)) {
                        // The database is opened lazily at the first kanji, so a word with no
                        // kanji never opens it. closeDatabase after the loop runs either way.
                        if (dbHelper.database == null) {
                            dbHelper.database = dbHelper.openDatabase();
                        }
                        SQLiteDatabase db = dbHelper.database;
                        TheoryKanjiObject kanjiDB = null;
                        if (db != null) {
                            // LIMIT 1 means the while loop below runs at most once; with no
                            // matching row, kanjiDB stays null.
                            Cursor cursor = db.rawQuery("SELECT * FROM kanji WHERE kanji == ? LIMIT 1",
                                    new String[]{String.valueOf(kc)});
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                kanjiDB = new TheoryKanjiObject(
                                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("kanji")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("mean")),
                                        cursor.getInt(cursor.getColumnIndexOrThrow("level")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("on")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("kun")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("img")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("detail")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("freq")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("comp")),
                                        cursor.getInt(cursor.getColumnIndexOrThrow("stroke_count")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("compDetail")),
                                        cursor.getString(cursor.getColumnIndexOrThrow("examples")));
                                cursor.moveToNext();
                            }
                            cursor.close();
                        }
                        // Rows whose kanji column is null are dropped along with missing rows.
                        if (kanjiDB != null && kanjiDB.getKanji() != null) {
                            kanjiList.add(kanjiDB);
                        }
                    }
                }

                dbHelper.closeDatabase();
                // When nothing was found, no adapter is created and the list keeps its initial
                // state.
                if (!kanjiList.isEmpty()) {
                    showKanjiList(kanjiList);
                }
            }
        }
    }

    /**
     * Copies each record into a KanjiJSONObject.Result in input order. Level and stroke count
     * become strings, so a level of 5 is stored as "5". The examples column is parsed from a JSON
     * array string; a parse failure leaves the result without examples but keeps the row.
     */
    public final void showKanjiList(ArrayList<TheoryKanjiObject> kanjiList) {
        KanjiJSONObject kanjiJSONObject = new KanjiJSONObject();
        ArrayList<KanjiJSONObject.Result> results = new ArrayList<>();
        // A TypeToken carries the full generic type so that Gson builds KanjiExample objects
        // rather than generic maps, which erasure would otherwise force. It is created once and
        // reused for every item.
        Type listType = new TypeToken<ArrayList<KanjiJSONObject.KanjiExample>>() {}.getType();

        for (TheoryKanjiObject item : kanjiList) {
            KanjiJSONObject.Result result = new KanjiJSONObject.Result();
            result.setKanji(item.getKanji());
            result.setDetail(item.getDetail());
            result.setLevel(String.valueOf(item.getLevel()));
            result.setStrokeCount(String.valueOf(item.getStrokeCount()));
            result.setOn(item.getOn());
            result.setMean(item.getMean());
            result.setKun(item.getKun());
            result.setImg(item.getImg());
            if (item.getExamples() != null && !item.getExamples().isEmpty()) {
                ArrayList<KanjiJSONObject.KanjiExample> examples = null;
                try {
                    examples = new Gson().fromJson(item.getExamples(), listType);
                } catch (JsonSyntaxException ignored) {
                }
                if (examples != null) result.setExamples(examples);
            }
            results.add(result);
        }

        kanjiJSONObject.setResults(results);

        // Hides the empty view on every call, which also undoes the empty view that the
        // null-context branch may have shown.
        binding.emptyView.rootView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // The first call creates the adapter. Later calls on the same view append to the adapter's
        // existing results instead of replacing them.
        if (adapter == null) {
            // The adapter keeps the list returned by getResults, which is the list the append
            // branch below later grows.
            adapter = new KanjiDSAdapter(null,
                    preferenceHelper.getKanjiSetting(),
                    searchThread,
                    getContext(),
                    kanjiJSONObject.getResults(),
                    getActivity(),
                    preferenceHelper.getDisplaySetting(),
                    lookupThread,
                    preferenceHelper.getThemeSetting(true),
                    preferenceHelper.getTextSetting()
            );
            binding.recyclerView.setAdapter(adapter);
        } else {
            List<KanjiJSONObject.Result> tempList = kanjiJSONObject.getResults();
            // A recreated view starts from this call's results, so its kanji are not listed twice.
            if (binding.recyclerView.getAdapter() != adapter) {
                adapter.results.clear();
                binding.recyclerView.setAdapter(adapter);
            }
            if (tempList != null && !tempList.isEmpty()) {
                // Appending starts at the old size, e.g. 3 existing rows plus 2 new ones gives
                // notifyItemRangeInserted(3, 2).
                int oldSize = adapter.results.size();
                adapter.results.addAll(tempList);
                adapter.notifyItemRangeInserted(oldSize, tempList.size());
            }
        }
    }
}
