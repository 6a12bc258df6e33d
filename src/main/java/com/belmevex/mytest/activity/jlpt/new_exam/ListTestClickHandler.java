/*
 * Turns a click on a test in the list into one of two actions, depending on which callback
 * interface is invoked. onEnabled runs after a test download: it serializes the test to JSON under
 * a folder picked by the activity's exam type and passes the write result to a TestResultCallback.
 * onIndexChange runs when a menu option is picked: option 0 logs an analytics event and opens the
 * PDF viewer, and option 1 logs one and opens the QR instructions screen. The Object-typed fields
 * mean different things on each path, and kind decides how host is cast in onIndexChange.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.content.Intent;
import android.os.Bundle;

import app.callback2.EnabledListener;
import app.callback2.IndexChangeListener;

import com.belmevex.mytest.activity.qr_exam.DetailViewPdfActivity;
import com.belmevex.mytest.activity.qr_exam.IntroduceQrCodeActivity;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

public final class ListTestClickHandler implements IndexChangeListener, EnabledListener {
    /**
     * Only onIndexChange reads kind: 0 means host is a PdfDownloadListener and any other value
     * means host is a ListTestActivity. onEnabled ignores kind and always casts host to
     * ListTestActivity.
     */
    public final int kind;
    public final Object host;
    public final int position;
    /**
     * A file-name String on the index-change path, and an ObjectJLPT to serialize on the enabled
     * path.
     */
    public final Object fileName;
    /**
     * A PDF link String on the index-change path, and the TestResultCallback that receives the
     * write result on the enabled path.
     */
    public final Object linkPdf;

    public ListTestClickHandler(int position, int kind, Object host, Object fileName, Object linkPdf) {
        this.kind = kind;
        this.host = host;
        this.position = position;
        this.fileName = fileName;
        this.linkPdf = linkPdf;
    }

    @Override
    public void onEnabled(boolean downloaded) {
        // Stays false when examType is outside 0 to 3, so the callback reports failure even though
        // the download succeeded.
        boolean written = false;
        // On this path fileName holds the test data and linkPdf the result callback.
        ListTestActivity listTestActivity = (ListTestActivity) this.host;
        TestResultCallback testResultCallback = (TestResultCallback) this.linkPdf;
        if (downloaded) {
            // The file name is built from the 0-based position: position 4 with examType 1 and
            // examLevel 3 gives "KEY_FOLDER_MINI_TEST_N3/test_4.json".
            String str = "test_" + this.position + ".json";
            if (listTestActivity.examType == 0) {
                written = DialogHelper.writeTextFile(listTestActivity, "KEY_FOLDER_FULL_TEST_N" + listTestActivity.examLevel + "/" + str, new Gson().toJson((ObjectJLPT) this.fileName));
            } else if (listTestActivity.examType == 1) {
                written = DialogHelper.writeTextFile(listTestActivity, "KEY_FOLDER_MINI_TEST_N" + listTestActivity.examLevel + "/" + str, new Gson().toJson((ObjectJLPT) this.fileName));
            } else if (listTestActivity.examType == 2) {
                written = DialogHelper.writeTextFile(listTestActivity, "KEY_FOLDER_NAT_TEST_N" + listTestActivity.examLevel + "/" + str, new Gson().toJson((ObjectJLPT) this.fileName));
            } else if (listTestActivity.examType == 3) {
                written = DialogHelper.writeTextFile(listTestActivity, "KEY_FOLDER_SKILL_TEST_N" + listTestActivity.examLevel + "/" + str, new Gson().toJson((ObjectJLPT) this.fileName));
            }
            // The callback runs whether or not the write succeeded, so the activity's loading
            // state is always cleared.
            testResultCallback.onEnabled(written);
            return;
        }
        // When downloaded is false nothing is written and failure is passed straight on.
        testResultCallback.onEnabled(false);
    }

    @Override
    public void onIndexChange(int i) {
        switch (this.kind) {
            case 0:
                // For kind 0 the activity is reached through the download listener that owns this
                // handler.
                ListTestActivity activity = ((PdfDownloadListener) this.host).activity;
                Bundle bundle;
                // i is the chosen option: 0 opens the PDF viewer, 1 opens the instructions, and
                // any other value does nothing.
                if (i == 0) {
                    bundle = new Bundle();
                    bundle.putString("level", "N" + activity.examLevel);
                    // test_No is 1-based for analytics, so position 0 is logged as "1".
                    bundle.putString("test_No", String.valueOf(this.position + 1));
                    // examType 2 matches no branch, so no event is logged, but the viewer still
                    // opens.
                    if (activity.examType == 0) {
                        activity.logFirebaseEvent(bundle, "trial_exam_jlpt_full_click_PDF_view");
                    } else if (activity.examType == 1) {
                        activity.logFirebaseEvent(bundle, "trial_exam_jlpt_mini_click_PDF_view");
                    } else if (activity.examType == 3) {
                        activity.logFirebaseEvent(bundle, "trial_exam_jlpt_skill_clickPDF_view");
                    }
                    Intent intent = new Intent(activity, DetailViewPdfActivity.class);
                    intent.putExtra("POSITION", this.position);
                    // On this path fileName and linkPdf must be Strings, or these casts throw
                    // ClassCastException.
                    intent.putExtra("NAME_FILE", (String) this.fileName);
                    intent.putExtra("LINK_PDF", (String) this.linkPdf);
                    activity.startActivity(intent);
                    return;
                } else if (i == 1) {
                    bundle = new Bundle();
                    bundle.putString("level", "N" + activity.examLevel);
                    bundle.putString("test_No", String.valueOf(this.position + 1));
                    if (activity.examType == 0) {
                        activity.logFirebaseEvent(bundle, "trial_exam_jlpt_full_click_PDF_inst");
                    } else if (activity.examType == 1) {
                        activity.logFirebaseEvent(bundle, "trial_exam_jlpt_mini_click_PDF_inst");
                    } else if (activity.examType == 3) {
                        activity.logFirebaseEvent(bundle, "trial_exam_jlpt_skill_clickPDF_inst");
                    }
                    activity.startActivity(new Intent(activity, IntroduceQrCodeActivity.class));
                    return;
                } else {
                    return;
                }
            // This branch mirrors kind 0, but host is the activity itself and the logged event
            // names are different.
            default:
                ListTestActivity activity2 = (ListTestActivity) this.host;
                if (i == 0) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("level", "N" + activity2.examLevel);
                    bundle2.putString("test_No", String.valueOf(this.position + 1));
                    if (activity2.examType == 0) {
                        activity2.logFirebaseEvent(bundle2, "trial_exam_jlpt_full_PDF_view_click");
                    } else if (activity2.examType == 1) {
                        activity2.logFirebaseEvent(bundle2, "trial_exam_jlpt_mini_PDF_view_click");
                    } else if (activity2.examType == 3) {
                        activity2.logFirebaseEvent(bundle2, "trial_exam_jlpt_skill_PDF_click");
                    }
                    Intent intent3 = new Intent(activity2, DetailViewPdfActivity.class);
                    intent3.putExtra("POSITION", this.position);
                    intent3.putExtra("NAME_FILE", (String) this.fileName);
                    intent3.putExtra("LINK_PDF", (String) this.linkPdf);
                    activity2.startActivity(intent3);
                    return;
                } else if (i == 1) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("level", "N" + activity2.examLevel);
                    bundle3.putString("test_No", String.valueOf(this.position + 1));
                    if (activity2.examType == 0) {
                        activity2.logFirebaseEvent(bundle3, "trial_exam_jlpt_full_PDF_inst_click");
                    } else if (activity2.examType == 1) {
                        activity2.logFirebaseEvent(bundle3, "trial_exam_jlpt_mini_PDF_inst_click");
                    } else if (activity2.examType == 3) {
                        activity2.logFirebaseEvent(bundle3, "trial_exam_jlpt_skillPDF_inst_click");
                    }
                    activity2.startActivity(new Intent(activity2, IntroduceQrCodeActivity.class));
                    return;
                } else {
                    return;
                }
        }
    }
}
