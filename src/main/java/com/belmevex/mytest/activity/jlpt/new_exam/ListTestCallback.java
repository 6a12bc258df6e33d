/*
 * One callback object that ListTestActivity hands to several callers. It takes the exam-list
 * network response, handles taps on a test row, runs a command chosen by type, starts PDF
 * downloads and reacts to a dialog choice index. Every method works on the activity's shared
 * fields: examType (0 full, 1 mini, 2 NAT, 3 skill, going by the folder names), examLevel, loading
 * and examAdapter. onResponse caches a fetched list as JSON per type and level. When the response
 * holds no questions it reads that cache instead, so a previously loaded list can still appear
 * without a connection.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import api.callback.ResponseCallback;
import app.callback2.Command;
import callbacks.ItemClickListener;
import callbacks.SimpleCallback;
import app.storage.CommonUtils;
import app.callback2.IndexListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.view.dialog.BsCreateExam;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Response;

public final class ListTestCallback implements ResponseCallback, ItemClickListener, IndexListener, Command, SimpleCallback {
    public final ListTestActivity activity;
    /**
     * Selects the execute behaviour: 3 opens the create-exam sheet, and any other value changes
     * the screen's view visibility.
     */
    public final int type;

    public ListTestCallback(ListTestActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response response) {
        JSONExamObject examObject = null;
        ArrayList cachedQuestions = null;
        File file = null;
        ListTestActivity activity = this.activity;
        if (response != null) {
            if (response.body() != null) {
                examObject = (JSONExamObject) response.body();
            }
        }
        // Cleared before either branch, so row taps and tab switches work again even when an error
        // is shown.
        activity.loading = false;
        // A null body, null question list or empty list all count as failure and fall through to
        // the cached copy.
        if (examObject != null && examObject.getQuestions() != null && !examObject.getQuestions().isEmpty()) {
            ArrayList<JSONExamObject.Question> items = (ArrayList) examObject.getQuestions();
            int examType = activity.examType;
            // The cache folder depends on type and level; for example, examType 1 at level 3 gives
            // filesDir/KEY_FOLDER_MINI_TEST_N3. Any other type leaves file null, so nothing is
            // cached, but the list is still shown.
            if (examType == 0) {
                file = new File(activity.getFilesDir(), "KEY_FOLDER_FULL_TEST_N" + activity.examLevel);
            } else if (examType == 1) {
                file = new File(activity.getFilesDir(), "KEY_FOLDER_MINI_TEST_N" + activity.examLevel);
            } else if (examType == 2) {
                file = new File(activity.getFilesDir(), "KEY_FOLDER_NAT_TEST_N" + activity.examLevel);
            } else if (examType == 3) {
                file = new File(activity.getFilesDir(), "KEY_FOLDER_SKILL_TEST_N" + activity.examLevel);
            }
            if (file != null) {
                // The folder is created first; the cache path written below starts with the same
                // folder name.
                if (!file.exists()) {
                    file.mkdirs();
                }
                int saveType = activity.examType;
                if (saveType == 0) {
                    DialogHelper.writeTextFile(activity, CommonUtils.appendIntString(new StringBuilder("KEY_FOLDER_FULL_TEST_N"), activity.examLevel, "/list_test_v2.json"), new Gson().toJson(items));
                } else if (saveType == 1) {
                    DialogHelper.writeTextFile(activity, CommonUtils.appendIntString(new StringBuilder("KEY_FOLDER_MINI_TEST_N"), activity.examLevel, "/list_test_v2.json"), new Gson().toJson(items));
                } else if (saveType == 2) {
                    DialogHelper.writeTextFile(activity, CommonUtils.appendIntString(new StringBuilder("KEY_FOLDER_NAT_TEST_N"), activity.examLevel, "/list_test_v2.json"), new Gson().toJson(items));
                } else if (saveType == 3) {
                    DialogHelper.writeTextFile(activity, CommonUtils.appendIntString(new StringBuilder("KEY_FOLDER_SKILL_TEST_N"), activity.examLevel, "/list_test_v2.json"), new Gson().toJson(items));
                }
            }
            // Fresh data goes straight to the screen, and the return skips the cache fallback.
            activity.loadHistoryAndShow(items);
            return;
        }
        int cacheType = activity.examType;
        String cachePath = "";
        if (cacheType == 0) {
            cachePath = CommonUtils.appendIntString(new StringBuilder("KEY_FOLDER_FULL_TEST_N"), activity.examLevel, "/list_test_v2.json");
        } else if (cacheType == 1) {
            cachePath = CommonUtils.appendIntString(new StringBuilder("KEY_FOLDER_MINI_TEST_N"), activity.examLevel, "/list_test_v2.json");
        } else if (cacheType == 2) {
            cachePath = CommonUtils.appendIntString(new StringBuilder("KEY_FOLDER_NAT_TEST_N"), activity.examLevel, "/list_test_v2.json");
        } else if (cacheType == 3) {
            cachePath = CommonUtils.appendIntString(new StringBuilder("KEY_FOLDER_SKILL_TEST_N"), activity.examLevel, "/list_test_v2.json");
        }
        String text = DialogHelper.readFileText(activity, cachePath);
        // An empty cache skips parsing, and malformed cached JSON is swallowed, leaving
        // cachedQuestions null so it counts the same as no cache.
        if (!text.isEmpty()) {
            try {
                cachedQuestions = (ArrayList) new Gson().fromJson(text, new TypeToken<ArrayList<JSONExamObject.Question>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
            }
        }
        // With neither fresh nor cached data, only the message differs: with a connection the
        // server simply had nothing (empty_data); without one the connection error is shown. The
        // visibility is the same in both cases.
        if (cachedQuestions == null || cachedQuestions.isEmpty()) {
            if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                activity.tv_error.setText(activity.getString(R.string.empty_data));
                activity.setViewVisibility(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
                return;
            }
            activity.tv_error.setText(activity.getString(R.string.not_connect_internet));
            activity.setViewVisibility(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
            return;
        }
        activity.loadHistoryAndShow(cachedQuestions);
    }

    /**
     * Ignored while a load is in progress. Analytics records a 1-based test number, so index 0 is
     * logged as "1".
     */
    public final void onTestItemClick(int index, boolean requiresPremium) {
        ListTestActivity activity = this.activity;
        if (!activity.loading) {
            Bundle bundle = new Bundle();
            int examType = activity.examType;
            if (examType == 0) {
                bundle.putString("level", "" + activity.examLevel);
                bundle.putString("test_No", String.valueOf(index + 1));
                activity.logFirebaseEvent(bundle, "trial_exam_jlpt_full_test_click");
            } else if (examType == 1) {
                bundle.putString("level", "" + activity.examLevel);
                bundle.putString("test_No", String.valueOf(index + 1));
                activity.logFirebaseEvent(bundle, "trial_exam_jlpt_mini_test_click");
            } else if (examType == 3) {
                bundle.putString("level", "" + activity.examLevel);
                bundle.putString("test_No", String.valueOf(index + 1));
                activity.logFirebaseEvent(bundle, "trial_exam_jlpt_skill_test_click");
            } else if (examType == 2) {
                bundle.putString("test_No", "" + (index + 1));
                // For type 2 the level goes into the event name instead of a parameter; level 2
                // gives trial_exam_nat_q2_click.
                activity.logFirebaseEvent(bundle, "trial_exam_nat_q" + activity.examLevel + "_click");
            }
            // Premium rows open the premium dialog instead of the test; type 2 passes an empty
            // test type string.
            if (requiresPremium) {
                if (activity.isFinishing()) {
                    return;
                }
                int dialogType = activity.examType;
                String testType = "";
                if (dialogType == 0) {
                    testType = "full_test";
                } else if (dialogType == 1) {
                    testType = "mini_test";
                } else if (dialogType == 3) {
                    testType = "skill_test";
                } else if (dialogType == 2) {
                    testType = "";
                }
                DialogHelper.showPremiumDialog(activity, testType, activity.examLevel, new TestResultCallback(2, activity, testType), null, null, EnumDialogPremium.TEST);
                return;
            }
            // When getSignin returns 0 a rating dialog is shown and the test does not open. The
            // dialog gets a new callback of type 4, whose onIndex opens sign-in for choice 1.
            if (activity.appHelper.getSignin() == 0) {
                DialogHelper.showRatingDialog(activity, new ListTestCallback(activity, 4));
                return;
            }
            ListTestAdapter listTestAdapter = activity.examAdapter;
            if (listTestAdapter == null) {
                return;
            }
            JSONExamObject.Question question = null;
            // The bounds check covers an index that outlived a list refresh; a missing row shows
            // an unknown-error toast.
            if (listTestAdapter.items != null && index < listTestAdapter.items.size()) {
                question = (JSONExamObject.Question) listTestAdapter.items.get(index);
            }
            if (question == null) {
                Toast.makeText(activity, activity.getString(R.string.error_unknow), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(activity, PrepareTestActivity.class);
            // Null id, time and pass score are sent as -1, so PrepareTestActivity receives a value
            // for each extra.
            int id = -1;
            if (question.getId() != null) {
                id = question.getId().intValue();
            }
            intent.putExtra("ID_EXAM", id);
            intent.putExtra("LEVEL", activity.examLevel);
            intent.putExtra("TIME", question.getTime() != null ? question.getTime().intValue() : -1);
            intent.putExtra("SCORE_PASS", question.getPassScore() != null ? question.getPassScore().intValue() : -1);
            intent.putExtra("POSITION_TEST", index);
            intent.putExtra("TYPE_EXAM", activity.examType);
            intent.putExtra("TITLE_EXAM", question.getTitle());
            activity.startActivity(intent);
        }
    }

    /**
     * Type 3 builds a fresh BsCreateExam, so isAdded is false and the sheet is always shown; every
     * other type calls setViewVisibility(false, false, true).
     */
    @Override
    public final void execute() {
        ListTestActivity activity = this.activity;
        switch (type) {
            case 3:
                Bundle bundle = new Bundle();
                BsCreateExam bsCreateExam = new BsCreateExam();
                bsCreateExam.setArguments(bundle);
                if (!bsCreateExam.isAdded()) {
                    bsCreateExam.show(activity.getSupportFragmentManager(), bsCreateExam.getTag());
                    return;
                }
                return;
            default:
                activity.setViewVisibility(Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
                return;
        }
    }

    @Override
    public void onPdfRequested(int position, String fileName) {
        ListTestActivity activity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("level", "" + activity.examLevel);
        bundle.putString("test_No", String.valueOf(position + 1));
        int examType = activity.examType;
        if (examType == 0) {
            activity.logFirebaseEvent(bundle, "trial_exam_jlpt_full_PDF_click");
        } else if (examType == 1) {
            activity.logFirebaseEvent(bundle, "trial_exam_jlpt_mini_PDF_click");
        } else if (examType == 3) {
            activity.logFirebaseEvent(bundle, "trial_exam_jlpt_skill_PDF_click");
        } else if (examType == 2) {
            activity.logFirebaseEvent(bundle, "trial_exam_nat_PDF_click");
        }
        // On Android 10 and later the download starts at once with no storage permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.downloadPdf(position, fileName);
            return;
        }
        // A result other than 0 (PERMISSION_GRANTED) requests write permission with code 1999 and
        // stores the requested position and file in myPair while the request is pending.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1999);
            activity.myPair = Pair.create(position, fileName);
        } else {
            activity.downloadPdf(position, fileName);
        }
    }

    /**
     * Only choice index 1 acts: it logs the sign-in source and opens SigninActivity with request
     * code 9.
     */
    @Override
    public void onIndex(int index) {
        ListTestActivity activity = this.activity;
        if (index == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "exam");
            activity.logFirebaseEvent(bundle, "signin_src_view");
            activity.startActivityForResult(new Intent(activity, SigninActivity.class), 9);
        }
    }
}
