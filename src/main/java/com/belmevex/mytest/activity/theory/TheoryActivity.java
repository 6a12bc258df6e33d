/*
 * Shows the theory list for the current level once the needed database files are on disk;
 * otherwise it shows a download fragment whose callback runs setupUI again. List clicks either
 * open the flashcard activity or a bottom-sheet detail for kanji, vocabulary or grammar. Two flags
 * block double opening: onResume clears one, and the sheets' dismiss callback clears the other.
 * Reports sent from the sheets become a URL-encoded form query that is posted in the background,
 * and the JSON reply is turned into a toast. Flashcard results are passed on to the list fragment,
 * and the banner's height sets the content's bottom margin.
 */
package com.belmevex.mytest.activity.theory;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.fragment.theory.BsTheoryGrammarFragment;
import com.belmevex.mytest.fragment.theory.BsTheoryKanjiFragment;
import com.belmevex.mytest.fragment.theory.BsTheoryVocabFragment;
import com.belmevex.mytest.fragment.theory.TheoryDownloadFragment;
import com.belmevex.mytest.fragment.theory.TheoryFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.listener.theory.TheoryOnClickListener;
import com.belmevex.mytest.listener.theory.TheoryReportListener;
import com.belmevex.mytest.model.theory.TheoryReport;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.PostDataHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class TheoryActivity extends BaseActivity
        implements BannerEvent {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    // Theory
    @BindView(R.id.frame_theory)
    FrameLayout frame_theory;

    @BindView(R.id.adView)
    LinearLayout containerAdView;

    @BindString(R.string.theory)
    String theory;

    private TheoryFragment theoryFragment;

    /**
     * The listener receives the user id first, but reportTheory takes the report id first, so the
     * lambda reorders the arguments.
     */
    TheoryReportListener theoryReportListener = (id_user, id_report, type_report, theory, content) ->
            reportTheory(id_report, id_user, type_report, theory, content);

    private final TheoryOnClickListener itemClickListener = new TheoryOnClickListener() {
        @Override
        public void execute(String arg, int kind, int pos) {
            if (arg == null) return;
            // An index of 0 means arg starts with "flashcard". For example, "flashcard-3" splits
            // into two parts, giving lesson 3. Plain "flashcard", "flashcard-x" or "flashcard-1-2"
            // all fall back to lesson 0.
            if (arg.indexOf("flashcard") == 0) {
                // This stops a second launch from a fast repeat click; onResume clears the flag
                // after the user comes back.
                if (!isStartActivity) {
                    isStartActivity = true;
                    String[] titles = arg.split("-");
                    int pos_lesson = 0;
                    if (titles.length == 2)
                        try {
                            pos_lesson = Integer.parseInt(titles[1]);
                        } catch (NumberFormatException e) {
                            // fall back to the first lesson
                        }

                    Intent intent = new Intent(TheoryActivity.this, TheoryFlashcardActivity.class);
                    intent.putExtra("KIND", kind);
                    intent.putExtra("POS_LESSON", pos_lesson);
                    // The request code lets onActivityResult recognise this activity's result.
                    startActivityForResult(intent, FLASHCARD_ACTIVITY);
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                }

                // Flashcard args return here, so they never open a detail sheet.
                return;
            }

            // This flag is cleared only through dismissDetailListener, which each sheet receives,
            // so only one detail sheet can be open at a time.
            if (!isShowDetailDialog) {
                isShowDetailDialog = true;

                // The value -1 is passed as the user id whenever getSignin() is not positive.
                int id_user = -1;

                // Kind 0 is kanji, 1 is vocabulary and 2 is grammar; any other kind opens no
                // sheet.
                switch (kind) {
                    case 0:
                        BsTheoryKanjiFragment bsTheoryKanjiFragment = BsTheoryKanjiFragment.newInstance(
                                arg, dismissDetailListener, theoryReportListener,
                                appHelper.getSignin() > 0 ? appHelper.getIdUser() : id_user, pos
                        );
                        bsTheoryKanjiFragment.show(getSupportFragmentManager(), bsTheoryKanjiFragment.getTag());
                        break;
                    case 1:
                        BsTheoryVocabFragment bsTheoryVocabFragment = BsTheoryVocabFragment.newInstance(
                                arg, dismissDetailListener, theoryReportListener,
                                appHelper.getSignin() > 0 ? appHelper.getIdUser() : id_user, pos
                        );
                        bsTheoryVocabFragment.show(getSupportFragmentManager(), bsTheoryVocabFragment.getTag());
                        break;
                    case 2:
                        BsTheoryGrammarFragment bsTheoryGrammarFragment = BsTheoryGrammarFragment.newInstance(
                                arg, dismissDetailListener, theoryReportListener,
                                appHelper.getSignin() > 0 ? appHelper.getIdUser() : id_user, pos
                        );
                        bsTheoryGrammarFragment.show(getSupportFragmentManager(), bsTheoryGrammarFragment.getTag());
                        break;
                }
            }
        }
    };

    /**
     * Each detail sheet gets this callback, which re-enables opening details once the sheet is
     * dismissed.
     */
    private final VoidCallback dismissDetailListener = () -> isShowDetailDialog = false;

    /**
     * A null result means the post failed. A success toast needs valid JSON, no error object and a
     * report status code of 200; every other case shows the loading-error toast.
     */
    private final StringCallback onPostExecute = result -> {
        if (result == null) {
            Toast.makeText(this, getString(R.string.loadingError), Toast.LENGTH_SHORT).show();
        } else {
            TheoryReport report;
            try {
                report = new Gson().fromJson(result, TheoryReport.class);
            } catch (JsonSyntaxException e) {
                Toast.makeText(getApplicationContext(), getString(R.string.loadingError), Toast.LENGTH_SHORT).show();
                return;
            }

            if (report.getErr() == null) {
                if (report.getReport().getStatusCode() == 200) {
                    Toast.makeText(this, getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, getString(R.string.loadingError), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, getString(R.string.loadingError), Toast.LENGTH_SHORT).show();
        }
    };

    private boolean isShowDetailDialog = false;
    private boolean isStartActivity = false;
    /**
     * This is the request code used for the flashcard launch and checked in onActivityResult.
     */
    private final int FLASHCARD_ACTIVITY = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The title is the theory string followed by N and the level, so level 3 gives "<theory>
        // N3".
        tv_title.setText(String.format(Locale.getDefault(), "%s N%d", theory, appHelper.getLevel()));

        setupUI();

        AdsmodBanner adsmodBanner = new AdsmodBanner(TheoryActivity.this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);
        trackerScreen("Theory Screen");
    }

    private void setupUI() {
        // The database name is the theory zip name with ".zip" replaced by ".db" inside the app's
        // files directory, so "x.zip" is looked up as files/x.db.
        boolean checkDBExisted = new File(getFilesDir() + "/" + GlobalHelper.nameTheoryDB(getApplicationContext()).replace(".zip", ".db")).exists();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Both the theory database and vocab_theory.db must exist. Otherwise the download fragment
        // is shown, and its callback re-runs this check and swaps in the list.
        if (checkDBExisted && checkDataBaseVocab()) {
            theoryFragment = TheoryFragment.newInstance(itemClickListener, theoryReportListener,
                    appHelper.getSignin() > 0 ? appHelper.getIdUser() : -1);
            transaction.replace(R.id.frame_theory, theoryFragment);
        } else {
            transaction.replace(R.id.frame_theory, TheoryDownloadFragment.newInstance(this::setupUI));
        }

        // commitAllowingStateLoss does not throw if this runs after the state has been saved, for
        // example when the download callback fires late; the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void reportTheory(final int id_report, final int id_user, final int type, final String theory, final String content) {
        // The type value indexes this array, so it must lie within the array's bounds.
        String[] type_report = getResources().getStringArray(R.array.type_report_theory);

        // The string values are percent-encoded so that characters like & or = in the content
        // cannot break the form fields; the ids are ints and need no encoding.
        final String query = "id_user=" + id_user +
                "&id_report=" + id_report +
                "&type=" + encodeValue(type_report[type]) +
                "&theory=" + encodeValue(theory) +
                "&content=" + encodeValue(content);

        PostDataHelper postDataHelper = new PostDataHelper(GlobalHelper.URL_REPORT_THEORY, onPostExecute);
        // The thread-pool executor lets this post run in parallel instead of queueing behind other
        // AsyncTasks; the reply is delivered to onPostExecute.
        postDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
    }

    private static String encodeValue(String value) {
        try {
            // String.valueOf turns null into the text "null" before encoding, and the catch
            // returns the raw value unencoded.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private boolean checkDataBaseVocab() {
        return (new File(getFilesDir() + "/vocab_theory.db")).exists();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so only positive custom result codes are
        // forwarded to the list fragment.
        if (requestCode == FLASHCARD_ACTIVITY && resultCode > 0 && theoryFragment != null) {
            theoryFragment.setChangeDataSaved(resultCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from any launched activity re-enables flashcard launches.
        isStartActivity = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home arrow acts like back; super's return value is still returned
                // for every item.
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateContentViewWithBanner(int height) {
        // The cast assumes frame_theory sits in a CoordinatorLayout. A bottom margin equal to the
        // banner height keeps the content above the banner.
        CoordinatorLayout.LayoutParams layoutContent = (CoordinatorLayout.LayoutParams) frame_theory.getLayoutParams();
        layoutContent.setMargins(0, 0, 0, height);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper adsmobHelper) {
        super.onAdsmobEvent(adsmobHelper);

        // Once ads are removed, the container is hidden and the margin is reset to 0, so the
        // content fills the freed space.
        if (adsmobHelper.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
