package androidx.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestQuestionUpdater;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity;
import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.activity.qr_exam.DetailViewPdfActivity;
import com.belmevex.mytest.activity.qr_exam.DetailViewPdfErrorRunnable;
import com.belmevex.mytest.activity.qr_exam.DetailViewPdfIoErrorRunnable;
import com.belmevex.mytest.activity.theory.WordCardActivity;
import com.belmevex.mytest.activity.user.InvoicesSkuActivity;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFFinishTask;
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.dialog.BsPremiumFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The app's background and delayed jobs, one per case id, each with the values its caller hands
 * over (the build put this class in this package; it is app code, not part of the activity
 * library).
 */
public final class t_2 implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int caseId;

    public t_2(Object owner, Object first, int second, int caseId) {
        this(owner, first, Integer.valueOf(second), caseId);
    }

    public t_2(Object owner, int first, Object second, int caseId) {
        this(owner, Integer.valueOf(first), second, caseId);
    }

    private t_2(Object owner, Object first, Object second, int caseId) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.caseId = caseId;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 6: {
                // JLPT test: the word missing online is looked up in the downloaded data. The
                // request code carries the page in its last digit and the question from 100000 up.
                JLPTTestActivity activity = (JLPTTestActivity) owner;
                String word = (String) first;
                int requestCode = (Integer) second;
                if (activity.database == null) {
                    activity.database = new TheoryDatabase(activity, DialogHelper.getDataZipUrl(activity));
                }
                WordJSONObject result = activity.database.searchWordObject(word);
                // A word that is not found posts nothing, so the UI is not updated for it.
                if (result != null) {
                    activity.runOnUiThread(new JLPTTestQuestionUpdater(activity, requestCode, word, result));
                }
                return;
            }
            case 7: {
                // Online JLPT exam: the same lookup; position packs the page and the part.
                JLPTOnlineExamActivity activity = (JLPTOnlineExamActivity) owner;
                String word = (String) first;
                int position = (Integer) second;
                if (activity.database == null) {
                    activity.database = new TheoryDatabase(activity, DialogHelper.getDataZipUrl(activity));
                }
                WordJSONObject result = activity.database.searchWordObject(word);
                if (result != null) {
                    activity.runOnUiThread(() -> {
                        int page = position % 10;
                        if (page < activity.pagerAdapter.fragments.size()) {
                            Fragment fragment = activity.pagerAdapter.getFragment(page);
                            if (fragment instanceof JLPTTestOneFragment) {
                                ((JLPTTestOneFragment) fragment).updateWordData(position / 100000, word, result);
                            }
                        }
                    });
                }
                return;
            }
            case 8: {
                // Online test: the same lookup; the page carries the set id in its thousands.
                TestOnlineExamActivity activity = (TestOnlineExamActivity) owner;
                String word = (String) first;
                int page = (Integer) second;
                if (activity.database == null) {
                    activity.database = new TheoryDatabase(activity, DialogHelper.getDataZipUrl(activity));
                }
                WordJSONObject result = activity.database.searchWordObject(word);
                if (result != null) {
                    activity.runOnUiThread(() -> {
                        if (activity.pagerAdapter != null) {
                            activity.pagerAdapter.setWordResult(page / 1000, word, result);
                        }
                    });
                }
                return;
            }
            case 9: {
                // Posts the next wrong answer of the list.
                PracticeUpgradeActivity activity = (PracticeUpgradeActivity) owner;
                @SuppressWarnings("unchecked")
                ArrayList<Integer> list = (ArrayList<Integer>) first;
                activity.updateWrongAnswers((Integer) second + 1, list);
                return;
            }
            case 10: {
                // Saves one PDF page as a picture: the file and the zero-based page index come
                // from the caller. An out-of-range index makes openPage throw, and the catch
                // reports it.
                DetailViewPdfActivity activity = (DetailViewPdfActivity) owner;
                File pdf = (File) first;
                int page = (Integer) second;
                ParcelFileDescriptor descriptor = null;
                PdfRenderer renderer = null;
                PdfRenderer.Page pdfPage = null;
                try {
                    descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
                    renderer = new PdfRenderer(descriptor);
                    pdfPage = renderer.openPage(page);
                    Bitmap bitmap = Bitmap.createBitmap(pdfPage.getWidth(), pdfPage.getHeight(), Bitmap.Config.ARGB_8888);
                    // A fresh bitmap is transparent; the page is drawn over a white background.
                    new Canvas(bitmap).drawColor(Color.WHITE);
                    pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    String fileName = "pdf_page_" + page + ".png";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.saveImageToGallery(bitmap, fileName);
                    } else {
                        activity.saveImageToStorage(bitmap, fileName);
                    }
                } catch (Exception e) {
                    activity.runOnUiThread(new DetailViewPdfErrorRunnable(activity, e, 1));
                } finally {
                    // Closed in reverse order of opening.
                    try {
                        if (pdfPage != null) pdfPage.close();
                        if (renderer != null) renderer.close();
                        if (descriptor != null) descriptor.close();
                    } catch (IOException e) {
                        activity.runOnUiThread(new DetailViewPdfIoErrorRunnable(activity, e, 1));
                    }
                }
                return;
            }
            case 11: {
                // Word cards: the word is looked up in the downloaded data and shown.
                WordCardActivity activity = (WordCardActivity) owner;
                String word = (String) first;
                int position = (Integer) second;
                if (activity.wordDatabase == null) {
                    activity.wordDatabase = new TheoryDatabase(activity.hostActivity, DialogHelper.getDataZipUrl(activity));
                }
                WordJSONObject result = activity.wordDatabase.searchWordObject(word);
                if (result != null) {
                    activity.runOnUiThread(() -> activity.onWordObjectLoaded(position, word, result));
                }
                return;
            }
            case 12: {
                // Theory search on the view model's single-thread executor. The tab index selects
                // the table: 0 kanji, 1 vocabulary, 2 grammar; any other value reports NONE. Each
                // search keeps to the learner's level, puts exact matches first and returns at
                // most 10 rows. The search text is bound as arguments, not written into the SQL.
                NewTheoryFViewModel viewModel = (NewTheoryFViewModel) owner;
                int position = (Integer) first;
                String typeN = (String) second;
                TheoryDatabase database = viewModel.database;
                if (position < 0 || position > 2) {
                    viewModel.resultState.postValue(new Pair<>(NewTheoryFViewModel.LoadState.NONE, new Pair<>(position, null)));
                    return;
                }
                int level = viewModel.repository.getLevel();
                ArrayList<Object> results = new ArrayList<>();
                // The database is opened once and cached. If opening yields null, the query is
                // skipped and an empty list is still posted.
                if (database.db == null) {
                    database.db = database.openDatabase();
                }
                SQLiteDatabase db = database.db;
                if (db != null) {
                    String pattern = "%" + typeN + "%";
                    Cursor cursor;
                    if (position == 0) {
                        cursor = db.rawQuery("SELECT * FROM kanji WHERE level = " + level + " AND (kanji LIKE ? OR `on` LIKE ? OR kun LIKE ?)"
                                        + " ORDER BY CASE WHEN (kanji = ? OR `on` = ? OR kun = ?) THEN 0 ELSE 1 END LIMIT 10",
                                new String[]{pattern, pattern, pattern, typeN, typeN, typeN});
                    } else if (position == 1) {
                        cursor = db.rawQuery("SELECT * FROM javi WHERE level = " + level + " AND (word LIKE ? OR phonetic LIKE ?)"
                                        + " ORDER BY CASE WHEN (word = ? OR phonetic = ?) THEN 0 ELSE 1 END LIMIT 10",
                                new String[]{pattern, pattern, typeN, typeN});
                    } else {
                        // Grammar levels are stored as text with an N prefix, e.g. level 3 matches
                        // 'N3'.
                        cursor = db.rawQuery("SELECT * FROM grammar WHERE level = 'N" + level + "' AND `key` LIKE ?"
                                        + " ORDER BY CASE WHEN `key` = ? THEN 0 ELSE 1 END LIMIT 10",
                                new String[]{pattern, typeN});
                    }
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        if (position == 0) {
                            results.add(new TheoryKanjiObject(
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
                                    cursor.getString(cursor.getColumnIndexOrThrow("examples"))));
                        } else if (position == 1) {
                            // Null text columns become empty strings; level comes from
                            // preferences, not from the row.
                            String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                            String phonetic = cursor.getString(cursor.getColumnIndexOrThrow("phonetic"));
                            String shortMean = cursor.getString(cursor.getColumnIndexOrThrow("short_mean"));
                            results.add(new TheoryVocabObject(
                                    cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                                    word != null ? word : "",
                                    phonetic != null ? phonetic : "",
                                    shortMean != null ? shortMean : "",
                                    level,
                                    database.parseMeans(cursor.getString(cursor.getColumnIndexOrThrow("mean"))),
                                    database.parseOpposites(cursor.getString(cursor.getColumnIndexOrThrow("opposite_word"))),
                                    database.parseSynsets(cursor.getString(cursor.getColumnIndexOrThrow("synsets"))),
                                    TheoryDatabase.parseRelatedWords(cursor.getString(cursor.getColumnIndexOrThrow("related_words"))),
                                    cursor.getString(cursor.getColumnIndexOrThrow("han"))));
                        } else {
                            results.add(new TheoryGrammarObject(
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
                                    cursor.getString(cursor.getColumnIndexOrThrow("synonyms"))));
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                // The list is delivered through the main looper, tagged with the tab index.
                new Handler(Looper.getMainLooper()).post(new NewTheoryFFinishTask(viewModel, position, results, position));
                return;
            }
            case 13: {
                // Premium sheet, buy button: opens the invoice screen with the chosen plan's
                // months and the package list as JSON. CODE_AFF is added only when an affiliate
                // code is set; nothing starts without an activity or without the list.
                BsPremiumFragment fragment = (BsPremiumFragment) owner;
                String skuJson = (String) first;
                int month = (Integer) second;
                if (fragment.getActivity() == null || skuJson == null) return;
                Intent intent = new Intent(fragment.getActivity(), InvoicesSkuActivity.class);
                if (fragment.affiliateCode != null) {
                    intent.putExtra("CODE_AFF", fragment.affiliateCode);
                }
                intent.putExtra("INT_MONTH", month);
                intent.putExtra("JSON_LIST_SKU", skuJson);
                fragment.startActivity(intent);
                return;
            }
            default:
                throw new IllegalStateException("No job for case " + caseId);
        }
    }
}
