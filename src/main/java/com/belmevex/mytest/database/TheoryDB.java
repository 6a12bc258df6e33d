/*
 * Reads dictionary, kanji, grammar and example data from a prebuilt SQLite file in the app's
 * private files directory, opened read-only, and turns rows into the app's data objects. Each
 * public query opens the shared handle if it is null and reuses it until closeDatabase releases
 * it, so callers need no setup call. Most methods catch SQLException and IllegalStateException,
 * log them and return an empty or partial result, while the two count methods and the single-kanji
 * lookup let them propagate. Vocabulary detail is built from two passes of one private query: an
 * exact match, then substring matches.
 */
package com.belmevex.mytest.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.ExampleWord;
import com.belmevex.mytest.data.ExamplesReading;
import com.belmevex.mytest.data.grammar.ExampleGrammarObject;
import com.belmevex.mytest.data.theory.Theory;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabMeanObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TheoryDB extends SQLiteOpenHelper {
    private final Context context;
    private static final int DATABASE_VERSION = 1;
    /**
     * Read-only handle shared by all queries and opened lazily; null means it has not been opened
     * yet or closeDatabase has released it.
     */
    private SQLiteDatabase database;

    public TheoryDB(Context context) {
        super(context, context.getString(R.string.theory_db_name), null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Left empty because the data file is opened directly by openDatabase, never through this
     * helper's getReadableDatabase, so no method here triggers creation or upgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The path is the files directory, a "/", and the database name from resources. The file must
     * already exist there because OPEN_READONLY does not create it, and a failure to open surfaces
     * as SQLiteException, which is a subclass of SQLException.
     */
    private SQLiteDatabase openDatabase() {
        String myPath = new File (context.getFilesDir() + "/" + context.getString(R.string.theory_db_name)).getAbsolutePath();
        return SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Looks up one exact entry in the javi table. When no row matches, or when an exception is
     * logged, the result is a new, empty Theory rather than null.
     */
    public Theory getTheoryData(String text) {
        Theory data = new Theory();
        try {
            if (database == null) database = openDatabase();

            String query = "SELECT * FROM javi WHERE word = ? LIMIT 1";
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(text)});
            // Because of LIMIT 1, this loop body runs at most once.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                data.setWord(cursor.getString(cursor.getColumnIndex("word")));
                data.setPhonetic(cursor.getString(cursor.getColumnIndex("phonetic")));
                data.setMean(cursor.getString(cursor.getColumnIndex("mean")));
                data.setHan(cursor.getString(cursor.getColumnIndex("han")));
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
        }
        return data;
    }

    /**
     * Shared lookup for getVocabDetail. theSame selects an exact word match, otherwise a substring
     * match, and each row becomes a Datum flagged with theSame so the exact hit can be told apart
     * from similar words.
     */
    private List<WordJSONObject.Datum> getVocabData(String word, boolean theSame, int limit) {
        List<WordJSONObject.Datum> data = new ArrayList<>();
        try {
            if (database == null) database = openDatabase();

            // limit is concatenated into the SQL, while the word is bound as a parameter. For word
            // "ab" with theSame false, the bound argument becomes "%ab%", which matches any entry
            // containing "ab".
            String query = theSame ? "SELECT * FROM javi WHERE word = ? LIMIT " + limit
                    :
                    "SELECT * FROM javi WHERE word LIKE ? LIMIT " + limit;
            String arg = theSame ? String.valueOf(word) : "%" + word + "%";

            Cursor cursor = database.rawQuery(query, new String[]{arg});
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                WordJSONObject.Datum datum = new WordJSONObject.Datum();
                datum.setWord(cursor.getString(cursor.getColumnIndex("word")));
                datum.setPhonetic(cursor.getString(cursor.getColumnIndex("phonetic")));
                datum.setMatches(theSame);

                // The mean column holds a JSON array of meaning objects, each read through getMean
                // and getKind and converted into a WordJSONObject.Mean.
                String means = cursor.getString(cursor.getColumnIndex("mean"));
                if (means != null && !means.isEmpty()) {
                    List<WordJSONObject.Mean> meanList = new ArrayList<>();
                    Type listType = new TypeToken<ArrayList<TheoryVocabMeanObject>>() {
                    }.getType();
                    List<TheoryVocabMeanObject> listMeansJson = null;
                    // Malformed JSON is swallowed and leaves listMeansJson null, so that datum
                    // simply has no meanings instead of failing the whole lookup.
                    try {
                        listMeansJson = new Gson().fromJson(means, listType);
                    } catch (JsonSyntaxException ignored) {
                    }
                    if (listMeansJson != null) {
                        for (TheoryVocabMeanObject m : listMeansJson) {
                            meanList.add(new WordJSONObject.Mean(m.getMean(), m.getKind()));
                        }
                    }
                    // Means stay unset when the column is null, empty, unparsable or an empty
                    // array.
                    if (!meanList.isEmpty()) datum.setMeans(meanList);
                }
                data.add(datum);
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
        }
        return data;
    }

    /**
     * Returns null when the word has no exact entry. Otherwise it returns a WordJSONObject whose
     * data lists the exact entry first, followed by up to 20 entries that contain the word.
     */
    public WordJSONObject getVocabDetail(String word) {
        WordJSONObject data = null;
        try {
            List<WordJSONObject.Datum> dataInit = getVocabData(word, true, 1);
            // Checking the exact match first skips the broader LIKE query for words that are not
            // in the dictionary.
            if (dataInit.isEmpty()) return null;

            data = new WordJSONObject();
            List<WordJSONObject.Datum> similarData = getVocabData(word, false, 20);
            List<WordJSONObject.Datum> allDatum = new ArrayList<>(dataInit);
            allDatum.addAll(similarData);
            data.setData(allDatum);
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
        }
        return data;
    }

    /**
     * Clearing the field after closing makes the next query reopen the file instead of reusing a
     * closed handle.
     */
    public void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * COUNT always yields exactly one row, so moveToFirst needs no check. There is no try block
     * here, so an open or query failure reaches the caller.
     */
    public int getTotalLessonKanji(int level) {
        if (database == null) database = openDatabase();
        String query = "SELECT COUNT(kanji) FROM kanji WHERE level == " + level;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Pages the kanji of one level. SQLite's "LIMIT skip,limit" takes the offset first, so level 3
     * with limit 10 and skip 20 returns the 21st to 30th matching rows.
     */
    public List<TheoryKanjiObject> getKanjiList(int level, int limit, int skip) {
        List<TheoryKanjiObject> data = new ArrayList<>();
        try {
            if (database == null) database = openDatabase();

            String query = "SELECT * FROM kanji WHERE level == " + level
                    + " LIMIT " + skip + "," + limit;
            Cursor cursor = database.rawQuery(query, null);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                TheoryKanjiObject obj = new TheoryKanjiObject(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("kanji")),
                        cursor.getString(cursor.getColumnIndex("mean")),
                        cursor.getInt(cursor.getColumnIndex("level")),
                        cursor.getString(cursor.getColumnIndex("on")),
                        cursor.getString(cursor.getColumnIndex("kun")),
                        cursor.getString(cursor.getColumnIndex("img")),
                        cursor.getString(cursor.getColumnIndex("detail")),
                        cursor.getString(cursor.getColumnIndex("freq")),
                        cursor.getString(cursor.getColumnIndex("comp")),
                        cursor.getInt(cursor.getColumnIndex("stroke_count")),
                        cursor.getString(cursor.getColumnIndex("compDetail")),
                        cursor.getString(cursor.getColumnIndex("examples")));
                data.add(obj);
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
        }
        return data;
    }

    /**
     * Returns null when no kanji row matches. Unlike getKanjiList it has no try block, so database
     * errors propagate.
     */
    public TheoryKanjiObject getKanjiObject(String kanji) {
        TheoryKanjiObject obj = null;
        if (database == null) database = openDatabase();

        String query = "SELECT * FROM kanji WHERE kanji == ? LIMIT " + 1;
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(kanji)});
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            obj = new TheoryKanjiObject(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("kanji")),
                    cursor.getString(cursor.getColumnIndex("mean")),
                    cursor.getInt(cursor.getColumnIndex("level")),
                    cursor.getString(cursor.getColumnIndex("on")),
                    cursor.getString(cursor.getColumnIndex("kun")),
                    cursor.getString(cursor.getColumnIndex("img")),
                    cursor.getString(cursor.getColumnIndex("detail")),
                    cursor.getString(cursor.getColumnIndex("freq")),
                    cursor.getString(cursor.getColumnIndex("comp")),
                    cursor.getInt(cursor.getColumnIndex("stroke_count")),
                    cursor.getString(cursor.getColumnIndex("compDetail")),
                    cursor.getString(cursor.getColumnIndex("examples")));
        }
        cursor.close();
        return obj;
    }

    /**
     * Levels are matched with SQLite's MATCH operator against a quoted pattern. For level 3 the
     * pattern text is "*N3*".
     */
    public int getTotalLessonGrammar(int level) {
        if (database == null) database = openDatabase();
        String query = "SELECT COUNT(struct) FROM grammar WHERE level MATCH "
                + "\"*N" + level + "*\"";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Uses the same MATCH pattern as getTotalLessonGrammar, so the count and the pages agree.
     * Paging skips skip rows and returns at most limit.
     */
    public List<TheoryGrammarObject> getGrammarList(int level, int limit, int skip) {
        List<TheoryGrammarObject> data = new ArrayList<>();
        try {
            if (database == null) database = openDatabase();

            String query = "SELECT * FROM grammar WHERE level MATCH "
                    + "\"*N" + level + "*\"" + " LIMIT " + skip + "," + limit;
            Cursor cursor = database.rawQuery(query, null);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                TheoryGrammarObject obj = new TheoryGrammarObject(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("struct")),
                        cursor.getString(cursor.getColumnIndex("detail")),
                        cursor.getString(cursor.getColumnIndex("level")),
                        cursor.getString(cursor.getColumnIndex("struct_vi")),
                        cursor.getString(cursor.getColumnIndex("category")));
                data.add(obj);
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
        }
        return data;
    }

    /**
     * Runs one query per id and appends the matching example, if any. Ids with no row are skipped,
     * so the result can be shorter than listIds while keeping their order. An exception ends the
     * loop and returns what was gathered so far.
     */
    public List<ExampleGrammarObject> getExampleGrammars(List<String> listIds) {
        List<ExampleGrammarObject> data = new ArrayList<>();
        try {
            if (database == null) database = openDatabase();

            for (String id : listIds) {
                String query = "SELECT * FROM example WHERE id == " + id + " LIMIT 1";
                Cursor cursor = database.rawQuery(query, null);
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    ExampleGrammarObject obj = new ExampleGrammarObject(
                            cursor.getString(cursor.getColumnIndex("content")),
                            cursor.getString(cursor.getColumnIndex("trans")),
                            cursor.getString(cursor.getColumnIndex("mean")));
                    data.add(obj);
                }
                cursor.close();
            }
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
        }
        return data;
    }

    /**
     * Picks one random javi word of the level and one random grammar structure and joins them.
     * Returns null if either table has no row for the level or if a query fails.
     */
    public String contentReminder(int level) {
        Cursor cursor;
        try {
            if (database == null) database = openDatabase();
            String query = "SELECT word, short_mean FROM javi"
                    + " WHERE level =" + level + " ORDER BY RANDOM() LIMIT 1";
            cursor = database.rawQuery(query, null);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            String word = cursor.getString(0);
            String mean = cursor.getString(1);
            cursor.close();

            // Unlike the MATCH queries, this compares level for equality with "N" plus the number,
            // for example "N3".
            String query2 = "SELECT struct, struct_vi FROM grammar"
                    + " WHERE level = \"N" + level + "\" ORDER BY RANDOM() LIMIT 1";
            cursor = database.rawQuery(query2, null);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            String struct = cursor.getString(0);
            String structVI = cursor.getString(1);
            cursor.close();

            // With word A, struct B, mean C and structVI D, the result is "A - B---C - D".
            return word + " - " + struct + "---" + mean + " - " + structVI;
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
        }
        return null;
    }

    /**
     * Returns the phonetic of the first entry for word at or below the given level. It gives ""
     * when nothing matches and null when a query fails, so callers see three different outcomes.
     */
    public String getPhonetic(int level, String word) {
        String phonetic = "";
        try {
            if (database == null) database = openDatabase();

            String query = "SELECT phonetic FROM javi WHERE word = ? AND level <= " + level + " LIMIT 1";
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(word)});
            if (cursor != null && cursor.moveToFirst()) {
                phonetic = cursor.getString(0);
            }
            if (cursor != null) cursor.close();
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
            return null;
        }
        return phonetic;
    }

    /**
     * Finds up to seven javi entries whose word and phonetic share a prefix or a suffix with the
     * given pair. The parity of version chooses which, and the two language branches assign parity
     * in opposite ways.
     */
    public List<ExamplesReading> examplesReadingList(String word, String phonetic, int version, String langCode) {
        List<ExamplesReading> examplesReadingList = new ArrayList<>();
        try {
            if (database == null) database = openDatabase();

            String query;
            String[] args;
            if (langCode.equals("vi")) {
                query = (version % 2 != 0) ?
                        "SELECT word, phonetic, short_mean, han FROM javi"
                                + " WHERE word like ? AND phonetic like ? and han NOTNULL LIMIT 7" :
                        "SELECT word, phonetic, short_mean, han FROM javi"
                                + " WHERE word like ? AND phonetic like ? and han NOTNULL LIMIT 7";
                // For "vi", odd versions bind "%word" and "%phonetic" (entries ending with them)
                // and even versions bind "word%" and "phonetic%" (entries starting with them).
                // Only rows that have a han value are returned.
                args = (version % 2 != 0) ?
                        new String[]{"%" + word, "%" + phonetic} :
                        new String[]{word + "%", phonetic + "%"};
            } else {
                query = version % 2 == 0
                        ? "SELECT word, phonetic, short_mean FROM javi"
                        + " WHERE word like ? AND phonetic like ? LIMIT 7" :
                        "SELECT word, phonetic, short_mean, han FROM javi"
                                + " WHERE word like ? AND phonetic like ? LIMIT 7";
                // Other languages reverse the parity: even versions match endings and odd versions
                // match beginnings, and han is not required.
                args = version % 2 == 0 ?
                        new String[]{"%" + word, "%" + phonetic} :
                        new String[]{word + "%", phonetic + "%"};
            }

            Cursor cursor = database.rawQuery(query, args);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // han is read only for "vi". The even-version query for other languages does not
                // select it, so getColumnIndex would return -1 there.
                ExamplesReading e = langCode.equals("vi") ?
                        new ExamplesReading(
                                cursor.getString(cursor.getColumnIndex("word")),
                                cursor.getString(cursor.getColumnIndex("phonetic")),
                                cursor.getString(cursor.getColumnIndex("short_mean")),
                                cursor.getString(cursor.getColumnIndex("han"))) :
                        new ExamplesReading(
                                cursor.getString(cursor.getColumnIndex("word")),
                                cursor.getString(cursor.getColumnIndex("phonetic")),
                                cursor.getString(cursor.getColumnIndex("short_mean")));

                examplesReadingList.add(e);
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
        }
        return examplesReadingList;
    }

    /**
     * Returns up to limit example sentences in random order. Each contains word, is shorter than
     * 20 characters, and has both trans and mean present.
     */
    public List<ExampleWord> exampleWordList(String word, int limit) {
        List<ExampleWord> examplesWords = new ArrayList<>();
        try {
            if (database == null) database = openDatabase();

            // The NOTNULL filters ensure the trim calls below get non-null trans and mean values,
            // and content is non-null because it matched LIKE.
            String query = "SELECT * FROM example"
                    + " WHERE content like ?"
                    + " AND trans NOTNULL"
                    + " AND mean NOTNULL"
                    + " AND LENGTH(content) < 20 "
                    + " ORDER BY RANDOM() LIMIT " + limit;

            Cursor cursor = database.rawQuery(query, new String[]{"%" + word + "%"});
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                ExampleWord exampleWord = new ExampleWord(
                        cursor.getString(cursor.getColumnIndex("content")).trim(),
                        cursor.getString(cursor.getColumnIndex("mean")).trim(),
                        cursor.getString(cursor.getColumnIndex("trans")).trim());
                examplesWords.add(exampleWord);
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", "" + e.getMessage());
        }
        return examplesWords;
    }
}
