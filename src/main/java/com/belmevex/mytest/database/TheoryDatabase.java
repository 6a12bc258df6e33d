/*
 * Reads a prebuilt, read-only SQLite dictionary for one study language from the app's files
 * directory, using its javi word, kanji, grammar and example tables. Each query method lazily
 * opens the shared db field through openDatabase on first use and returns an empty list, null or 0
 * when the file is absent. Rows are mapped column by column into theory and word objects, with
 * JSON text columns parsed by Gson. searchWordObject combines an exact word match with up to 20
 * partial matches. close and closeDatabase release the handle, so a later query reopens it.
 */
package com.belmevex.mytest.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belmevex.mytest.data.ExampleWord;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabMeanObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject.Synsets;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class TheoryDatabase extends SQLiteOpenHelper {
    /**
     * Study-language code; DialogHelper.toDbFileName turns it into the file name both for the
     * helper and in openDatabase.
     */
    public final String dbName;
    /**
     * Read-only handle shared by every query. It is null until a query finds the file, and
     * closeDatabase resets it to null.
     */
    public SQLiteDatabase db;
    /**
     * Used to locate the files directory and, when a count hits a corrupt database, to clear the
     * cache.
     */
    public final Context context;

    public TheoryDatabase(Context context, String langStudy) {
        // Version 1 is passed to the helper, but the queries here open their own handle through
        // openDatabase rather than through the helper.
        super(context, DialogHelper.toDbFileName(langStudy), null, 1);
        this.dbName = langStudy;
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {}

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Không cần thiết
    }

    public final WordJSONObject searchWordObject(String word) {
        try {
            // First looks for at most one row whose word equals the input exactly; without one,
            // the method returns null and no partial search runs.
            ArrayList<WordJSONObject.Datum> listMatches = queryWords(1, word, true);
            if (!listMatches.isEmpty()) {
                WordJSONObject wordObject = new WordJSONObject();
                // Then appends up to 20 rows whose word contains the input, flagged as
                // non-matches. For example, "neko" gives the exact row first, then rows matching
                // %neko%.
                ArrayList<WordJSONObject.Datum> listNotMatches = queryWords(20, word, false);
                ArrayList<WordJSONObject.Datum> listAll = new ArrayList<>(listMatches);
                listAll.addAll(listNotMatches);
                wordObject.setData(listAll);
                return wordObject;
            }
        } catch (SQLException | IllegalStateException e) {
            // Bỏ qua lỗi database/mở database
        }
        // Null when nothing matches exactly, which includes a missing file, since queryWords then
        // returns an empty list.
        return null;
    }

    /**
     * Returns null when the file is missing, no row has the id, or a SQL or state error is caught.
     */
    public final TheoryGrammarObject queryGrammarById(int id) {
        TheoryGrammarObject result = null;
        try {
            if (db == null) {
                db = openDatabase();
            }
            if (db == null) return null;

            // LIMIT 1 means the loop below runs at most once, so result is that single row or
            // stays null.
            String query = "SELECT * FROM grammar WHERE id == " + id + " LIMIT 1";
            Cursor cursor = db.rawQuery(query, null);

            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and null is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Columns are looked up by name, so their order in the table doesn't matter.
                result = new TheoryGrammarObject(
                    cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("key")),
                    cursor.getString(cursor.getColumnIndexOrThrow("mean")),
                    cursor.getString(cursor.getColumnIndexOrThrow("level")),
                    cursor.getString(cursor.getColumnIndexOrThrow("note")),
                    cursor.getString(cursor.getColumnIndexOrThrow("structure")),
                    cursor.getString(cursor.getColumnIndexOrThrow("about")),
                    cursor.getString(cursor.getColumnIndexOrThrow("fun_fact")),
                    cursor.getString(cursor.getColumnIndexOrThrow("caution")),
                    cursor.getString(cursor.getColumnIndexOrThrow("examples")),
                    cursor.getString(cursor.getColumnIndexOrThrow("synonyms"))
                );
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            // Bỏ qua
        }
        return result;
    }

    /**
     * Unlike most queries here, this method has no try/catch, so database exceptions reach the
     * caller.
     */
    public final ArrayList<TheoryVocabObject> queryVocabByIds(ArrayList<Integer> ids) {
        ArrayList<TheoryVocabObject> result = new ArrayList<>();
        if (db == null) {
            db = openDatabase();
        }
        if (db == null) return result;
        
        // Ids are joined into an IN list: [3, 7, 9] gives IN (3, 7, 9). SQLite accepts IN (), so
        // an empty id list returns no rows. With no ORDER BY, rows need not follow the order of
        // ids.
        String query = "SELECT * FROM javi WHERE id IN (" + joinList(ids) + ")";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Null word, phonetic and short_mean become empty strings. The mean, opposite_word,
            // synsets and related_words JSON is parsed and becomes null when empty or malformed.
            // han is passed as stored, possibly null.
            result.add(new TheoryVocabObject(
                cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("word")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("word")) : "",
                cursor.getString(cursor.getColumnIndexOrThrow("phonetic")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("phonetic")) : "",
                cursor.getString(cursor.getColumnIndexOrThrow("short_mean")) != null ? cursor.getString(cursor.getColumnIndexOrThrow("short_mean")) : "",
                cursor.getInt(cursor.getColumnIndexOrThrow("level")),
                parseMeans(cursor.getString(cursor.getColumnIndexOrThrow("mean"))),
                parseOpposites(cursor.getString(cursor.getColumnIndexOrThrow("opposite_word"))),
                parseSynsets(cursor.getString(cursor.getColumnIndexOrThrow("synsets"))),
                parseRelatedWords(cursor.getString(cursor.getColumnIndexOrThrow("related_words"))),
                cursor.getString(cursor.getColumnIndexOrThrow("han"))
            ));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Joins the integers with a comma and a space, with no trailing separator. An empty list gives
     * an empty string, and a null element appends the text null.
     */
    public static String joinList(ArrayList<Integer> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < list.size() - 1) sb.append(", ");
        }
        return sb.toString();
    }

    /**
     * Returns null for null, empty or malformed text, otherwise the list Gson builds from a JSON
     * array; the literal text null also gives null.
     */
    public final ArrayList<TheoryVocabObject.MeanObject> parseMeans(String s) {
        if (s == null || s.isEmpty()) return null;
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MeanObject elements rather than plain maps.
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<TheoryVocabObject.MeanObject>>() {}.getType();
        try {
            return (ArrayList<TheoryVocabObject.MeanObject>) new Gson().fromJson(s, type);
        } catch (JsonSyntaxException ignored) {
            return null;
        }
    }

    /**
     * Parses a JSON array of synset objects. It returns null for null, empty or malformed text.
     */
    public final ArrayList<Synsets> parseSynsets(String s) {
        if (s == null || s.isEmpty()) return null;
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<Synsets>>() {}.getType();
        try {
            return (ArrayList<Synsets>) new Gson().fromJson(s, type);
        } catch (JsonSyntaxException ignored) {
            return null;
        }
    }

    /**
     * Parses a JSON array of strings. It returns null for null, empty or malformed text.
     */
    public final ArrayList<String> parseOpposites(String s) {
        if (s == null || s.isEmpty()) return null;
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {}.getType();
        try {
            return (ArrayList<String>) new Gson().fromJson(s, type);
        } catch (JsonSyntaxException ignored) {
            return null;
        }
    }

    /**
     * Expects a single JSON object rather than an array, so Gson maps it by class without a
     * TypeToken. Empty or malformed text gives null.
     */
    public static TheoryVocabObject.RelatedWords parseRelatedWords(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return new Gson().fromJson(s, TheoryVocabObject.RelatedWords.class);
        } catch (JsonSyntaxException ignored) {
            return null;
        }
    }

    /**
     * Returns a read-only handle to the language file, or null when the file doesn't exist or
     * can't be opened. It does not store the handle; callers assign it to db.
     */
    public final SQLiteDatabase openDatabase() {
        SQLiteDatabase database = null;
        try {
            // The same name the constructor gave the helper, but placed in the files directory.
            File dbFile = new File(context.getFilesDir() + "/" + DialogHelper.toDbFileName(dbName));
            if (dbFile.exists()) {
                // Only SQLiteCantOpenDatabaseException is swallowed here; other exceptions reach
                // the calling query, where most methods catch SQLException.
                database = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(),
                        null,
                        SQLiteDatabase.OPEN_READONLY);
            }
        } catch (SQLiteCantOpenDatabaseException ignored) {}
        return database;
    }

    @Override
    public final synchronized void close() {
        // Closes the helper's own connection first, then the separately opened db handle.
        super.close();
        closeDatabase();
    }

    /**
     * db is reset to null only while it is still open, so the next query reopens the file.
     */
    public final void closeDatabase() {
        if (db != null && db.isOpen()) {
            db.close();
            db = null;
        }
    }

    public final String randomLevelPhrase(int level) {
        try {
            if (db == null) db = openDatabase();
            if (db == null) return null;
            
            // Picks one random word row at this level. word, short_mean and phonetic stay null
            // when the level has no rows, because moveToFirst then returns false.
            String query = "SELECT word, short_mean, phonetic FROM javi WHERE level =" + level + " ORDER BY RANDOM() LIMIT 1";
            Cursor cursor = db.rawQuery(query, null);
            String word = cursor.moveToFirst() ? cursor.getString(0) : null;
            String short_mean = cursor.moveToFirst() ? cursor.getString(1) : null;
            String han = cursor.moveToFirst() ? cursor.getString(2) : null;
            cursor.close();
            
            // Grammar levels are stored as text, so level 3 is compared with "N3". A missing
            // grammar row leaves structVi as an empty string rather than null.
            query = "SELECT struct, struct_vi FROM grammar WHERE level = \"N" + level + "\" ORDER BY RANDOM() LIMIT 1";
            cursor = db.rawQuery(query, null);
            String struct = cursor.moveToFirst() ? cursor.getString(0) : "";
            String structVi = cursor.moveToFirst() ? cursor.getString(1) : "";
            cursor.close();
            
            // The variable han holds the phonetic column. For example, word A, phonetic B, short
            // mean C and grammar meaning D give "A - B---C - D".
            if (word != null && han != null && short_mean != null) {
                return word + " - " + han + "---" + short_mean + " - " + structVi;
            }
        } catch (SQLException | IllegalStateException e) {
            // Appending "" turns a null exception message into the text null; the method then
            // returns null.
            Log.e("TheoryDbException", e.getMessage() + "");
        }
        return null;
    }

    public final ArrayList<ExampleWord> queryExamples(int size, String key) {
        ArrayList<ExampleWord> listExample = new ArrayList<>();
        try {
            if (db == null) db = openDatabase();
            if (db == null) return listExample;
            
            // An example qualifies only if its content contains key, it has both trans and mean,
            // and its content is under 20 characters. Up to size of them come back in random
            // order. key is bound as a parameter inside % wildcards.
            String query = "SELECT * FROM example WHERE content like ? AND trans NOTNULL AND mean NOTNULL AND LENGTH(content) < 20  ORDER BY RANDOM() LIMIT " + size;
            Cursor cursor = db.rawQuery(query, new String[]{"%" + key + "%"});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The WHERE clause excludes null mean and trans, and LIKE excludes null content,
                // so each trim call receives a string.
                ExampleWord exampleWord = new ExampleWord(
                    cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("content")).trim(),
                    cursor.getString(cursor.getColumnIndexOrThrow("mean")).trim(),
                    cursor.getString(cursor.getColumnIndexOrThrow("trans")).trim()
                );
                listExample.add(exampleWord);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            Log.e("TheoryDbException", e.getMessage() + "");
        }
        return listExample;
    }

    public final ArrayList<TheoryKanjiObject> queryKanji(String keyword) {
        ArrayList<TheoryKanjiObject> list = new ArrayList<>();
        // The database is opened outside the try, so an open error other than can't-open reaches
        // the caller.
        if (db == null) db = openDatabase();
        if (db == null) return list;
        
        try {
            String query = "SELECT * FROM kanji WHERE mean LIKE ? OR kanji LIKE ? ";
            // Each pattern has only a leading wildcard, so a row matches when its mean ends with
            // the upper-cased keyword or its kanji ends with the keyword. keyword must be
            // non-null.
            Cursor cursor = db.rawQuery(query, new String[]{"%" + keyword.toUpperCase(), "%" + keyword});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(new TheoryKanjiObject(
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
                    cursor.getString(cursor.getColumnIndexOrThrow("examples"))
                ));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            // Ignore
        }
        return list;
    }

    public final ArrayList<WordJSONObject.Datum> queryWords(int size, String word, boolean isMatch) {
        ArrayList<WordJSONObject.Datum> listWords = new ArrayList<>();
        try {
            if (db == null) db = openDatabase();
            if (db == null) return listWords;
            
            // size is formatted into LIMIT. isMatch chooses exact comparison or a contains search:
            // word cat binds cat for the exact query and %cat% for the other.
            String query = isMatch ?
                    "SELECT * FROM javi WHERE word = ? LIMIT " + size :
                    "SELECT * FROM javi WHERE word LIKE ? LIMIT " + size;
            // A null word searches for the text null in both modes, because String.valueOf and
            // string concatenation both turn null into "null".
            String arg = isMatch ? String.valueOf(word) : "%" + word + "%";
            Cursor cursor = db.rawQuery(query, new String[]{arg});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                WordJSONObject.Datum datum = new WordJSONObject.Datum();
                
                int colWord = cursor.getColumnIndexOrThrow("word");
                datum.setWord(cursor.getString(colWord));
                
                int colPhonetic = cursor.getColumnIndexOrThrow("phonetic");
                datum.setPhonetic(cursor.getString(colPhonetic));
                
                // Each row carries the isMatch flag, so searchWordObject's caller can tell exact
                // rows from partial ones.
                datum.setMatches(isMatch);
                
                int colMean = cursor.getColumnIndexOrThrow("mean");
                String tempMeanStr = cursor.getString(colMean);
                if (tempMeanStr != null && !tempMeanStr.isEmpty()) {
                    ArrayList<WordJSONObject.Mean> listMeans = new ArrayList<>();
                    // Mean JSON is parsed into TheoryVocabMeanObject items, and only their mean
                    // and kind are copied into WordJSONObject.Mean. Malformed JSON leaves
                    // listTempMeans null.
                    Type type = new com.google.gson.reflect.TypeToken<ArrayList<TheoryVocabMeanObject>>() {}.getType();
                    ArrayList<TheoryVocabMeanObject> listTempMeans = null;
                    try {
                        listTempMeans = (ArrayList<TheoryVocabMeanObject>) new Gson().fromJson(tempMeanStr, type);
                    } catch (JsonSyntaxException ignored) {}
                    if (listTempMeans != null) {
                        for (TheoryVocabMeanObject tempMean : listTempMeans) {
                            listMeans.add(new WordJSONObject.Mean(tempMean.getMean(), tempMean.getKind()));
                        }
                    }
                    // When no means were parsed, setMeans is not called and the datum's means stay
                    // unset.
                    if (!listMeans.isEmpty()) datum.setMeans(listMeans);
                }
                
                int colSynsets = cursor.getColumnIndexOrThrow("synsets");
                String tempSynStr = cursor.getString(colSynsets);
                if (tempSynStr != null && !tempSynStr.isEmpty()) {
                    Type type = new com.google.gson.reflect.TypeToken<ArrayList<Synsets>>() {}.getType();
                    ArrayList<Synsets> listTempSyn = null;
                    try {
                        listTempSyn = (ArrayList<Synsets>) new Gson().fromJson(tempSynStr, type);
                    } catch (JsonSyntaxException ignored) {}
                    // Synsets are set only when the parsed list is non-null and non-empty.
                    if (listTempSyn != null && !listTempSyn.isEmpty()) {
                        datum.setSynsetArrayList(listTempSyn);
                    }
                }
                
                listWords.add(datum);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException | IllegalStateException e) {
            // Ignore
        }
        // If an exception stops the loop, the rows added before it are still returned.
        return listWords;
    }

    /**
     * Returns 0 when the file is missing, the cursor has no row, or any exception is caught and
     * printed. The finally block closes the cursor on every path, including the early return.
     */
    public final int countWords() {
        Cursor cursor = null;
        try {
            if (db == null) db = openDatabase();
            if (db == null) return 0;
            
            String query = "SELECT COUNT(*) FROM javi";
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Total kanji row count, with the same 0 fallbacks and cursor closing as countWords.
     */
    public final int countKanji() {
        Cursor cursor = null;
        try {
            if (db == null) db = openDatabase();
            if (db == null) return 0;
            
            String query = "SELECT COUNT(*) FROM kanji";
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public final int countUnleveledWords() {
        Cursor cursor = null;
        try {
            if (db == null) db = openDatabase();
            if (db == null) return 0;
            
            // Uses is NULL because comparing level = NULL in SQL matches no rows.
            String query = "SELECT COUNT(*) FROM javi WHERE level is NULL";
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * COUNT(word) counts only rows whose word is non-null.
     */
    public final int countWordsByLevel(int level) {
        if (db == null) db = openDatabase();
        if (db == null) return 0;
        // Only SQLiteDatabaseCorruptException is caught: the cache is cleared through DialogHelper
        // and 0 is returned, while other SQL errors reach the caller.
        try {
            String query = "SELECT COUNT(word) FROM javi WHERE level == " + level;
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (SQLiteDatabaseCorruptException e) {
            if (context != null) {
                DialogHelper.clearCache(context);
            }
            return 0;
        }
    }

    /**
     * Counts rows with a non-null kanji at this level; here the open also sits inside the try, so
     * a corrupt file at open time is handled too.
     */
    public final int countKanjiByLevel(int level) {
        try {
            if (db == null) db = openDatabase();
            if (db == null) return 0;
            
            String query = "SELECT COUNT(kanji) FROM kanji WHERE level == " + level;
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (SQLiteDatabaseCorruptException e) {
            if (context != null) {
                DialogHelper.clearCache(context);
            }
            return 0;
        }
    }

    public final int countGrammarByLevel(int level) {
        if (db == null) db = openDatabase();
        if (db == null) return 0;
        try {
            // Level 3 becomes the pattern "*N3*" used with SQLite's MATCH operator, whereas
            // randomLevelPhrase compares the same level column with "N3" directly.
            String query = "SELECT COUNT(id) FROM grammar WHERE level MATCH \"*N" + level + "*\"";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (SQLiteDatabaseCorruptException e) {
            if (context != null) {
                DialogHelper.clearCache(context);
            }
            return 0;
        }
    }

    // The names the practice and dictionary screens call.

    public final WordJSONObject getWord(String word) {
        // Same result as searchWordObject: null unless an exact match exists.
        return searchWordObject(word);
    }

    public final ArrayList<TheoryKanjiObject> queryTheoryWord(String keyword) {
        // Returns the kanji rows found by queryKanji.
        return queryKanji(keyword);
    }

    public static String joinIds(ArrayList<Integer> ids) {
        // Same output as joinList: [1, 2] gives "1, 2".
        return joinList(ids);
    }
}
