package androidx.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity;
import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.activity.qr_exam.DetailViewPdfActivity;
import com.belmevex.mytest.activity.theory.WordCardActivity;
import com.belmevex.mytest.activity.user.InvoicesSkuActivity;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;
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
                if (result != null) {
                    activity.runOnUiThread(() -> {
                        int page = requestCode % 10;
                        if (page < activity.pagerAdapter.fragments.size()) {
                            Fragment fragment = activity.pagerAdapter.getFragment(page);
                            if (fragment instanceof JLPTTestOneFragment) {
                                ((JLPTTestOneFragment) fragment).updateWordData(requestCode / 100000, word, result);
                            }
                        }
                    });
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
                // Saves the shown PDF page as a PNG picture.
                DetailViewPdfActivity activity = (DetailViewPdfActivity) owner;
                File pdf = (File) first;
                int page = (Integer) second;
                try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(descriptor)) {
                    PdfRenderer.Page pdfPage = renderer.openPage(page);
                    Bitmap bitmap = Bitmap.createBitmap(pdfPage.getWidth() * 2, pdfPage.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(0xFFFFFFFF);
                    pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pdfPage.close();
                    String name = pdf.getName().replace(".pdf", "") + "_" + (page + 1) + ".png";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.saveImageToGallery(bitmap, name);
                    } else {
                        activity.saveImageToStorage(bitmap, name);
                    }
                } catch (IOException e) {
                    activity.runOnUiThread(() -> DetailViewPdfActivity.showErrorToast(activity, e));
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
                // Theory search on the view model's single-thread executor. The tab decides the
                // table: 0 kanji, 1 vocabulary, 2 grammar (the order NewTheoryFragment adds its
                // pages). The result is posted with the tab index, which the adapter takes as its
                // type.
                NewTheoryFViewModel viewModel = (NewTheoryFViewModel) owner;
                int position = (Integer) first;
                String query = ((String) second).trim();
                TheoryDatabase database = viewModel.database;
                ArrayList<Object> results = new ArrayList<>();
                if (database != null) {
                    if (position == 0) {
                        results.addAll(database.queryKanji(query));
                    } else {
                        if (database.db == null) database.db = database.openDatabase();
                        SQLiteDatabase db = database.db;
                        if (db != null) {
                            String pattern = "%" + query + "%";
                            ArrayList<Integer> ids = new ArrayList<>();
                            try {
                                Cursor cursor = position == 1
                                        ? db.rawQuery("SELECT id FROM javi WHERE word LIKE ? OR phonetic LIKE ? OR short_mean LIKE ? LIMIT 50",
                                                new String[]{pattern, pattern, pattern})
                                        : db.rawQuery("SELECT id FROM grammar WHERE key LIKE ? OR mean LIKE ? LIMIT 50",
                                                new String[]{pattern, pattern});
                                while (cursor.moveToNext()) {
                                    ids.add(cursor.getInt(0));
                                }
                                cursor.close();
                            } catch (SQLException | IllegalStateException e) {
                                // A missing table or column leaves the result empty.
                            }
                            if (position == 1) {
                                if (!ids.isEmpty()) results.addAll(database.queryVocabByIds(ids));
                            } else {
                                for (Integer id : ids) {
                                    TheoryGrammarObject grammar = database.queryGrammarById(id);
                                    if (grammar != null) results.add(grammar);
                                }
                            }
                        }
                    }
                }
                viewModel.resultState.postValue(new Pair<>(NewTheoryFViewModel.LoadState.FINISH, new Pair<>(position, results)));
                return;
            }
            case 13: {
                // Premium sheet, buy button: opens the invoice screen with the chosen plan's
                // months, the package list as JSON and the affiliate code the sheet was opened
                // with.
                BsPremiumFragment fragment = (BsPremiumFragment) owner;
                String skuJson = (String) first;
                int month = (Integer) second;
                if (fragment.getActivity() == null) return;
                Intent intent = new Intent(fragment.getActivity(), InvoicesSkuActivity.class);
                intent.putExtra("INT_MONTH", month);
                intent.putExtra("JSON_LIST_SKU", skuJson);
                intent.putExtra("CODE_AFF", fragment.affiliateCode);
                fragment.startActivity(intent);
                return;
            }
            default:
                throw new IllegalStateException("No job for case " + caseId);
        }
    }
}
