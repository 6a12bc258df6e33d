/*
 * Shared callback that implements several interfaces and acts on its host fragment. onExamDownload
 * removes a downloaded exam from ExamDownloadFragment, onSelect turns a DeleteUserDataFragment row
 * key into delete flags, and execute runs one of five small actions chosen by type. Each method
 * casts fragment to the class it expects, so the listener must be built with a matching fragment
 * and type.
 */
package com.belmevex.mytest.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import callback.ActionListener;
import app.callback2.Command;
import app.callback2.Task2;
import app.callback2.ExamDownloadListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.data.download.ExamDownloadObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class FragmentActionListener implements Command, Task2, ActionListener, SelectListener, ExamDownloadListener {
    /**
     * Read only by execute; onExamDownload and onSelect ignore it.
     */
    public final int type;
    public final Fragment fragment;

    public FragmentActionListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onExamDownload(ExamDownloadObject object) {
        ExamDownloadFragment examDownloadFragment = (ExamDownloadFragment)this.fragment;
        if (object.getTypeExam() == 0) {
            // E.g. a level 2 full test cuts "(keyFullTest_N2)" from the stored string, undoing the
            // append in DownloadCompleteCallback; type 3 has no marker to cut.
            examDownloadFragment.preferences.saveDownloadExamV2(examDownloadFragment.preferences.getDownloadExamV2().replace("(keyFullTest_N" + object.getLevel() + ")", ""));
        } else if (object.getTypeExam() == 1) {
            examDownloadFragment.preferences.saveDownloadExamV2(examDownloadFragment.preferences.getDownloadExamV2().replace("(keyMiniTest_N" + object.getLevel() + ")", ""));
        } else if (object.getTypeExam() == 2) {
            examDownloadFragment.preferences.saveDownloadExamV2(examDownloadFragment.preferences.getDownloadExamV2().replace("(keyNATTest_N" + object.getLevel() + ")", ""));
        }
        // Status 4 is set on the row before the files are removed.
        examDownloadFragment.adapter.updateStatus(4, object.getPos());
        // Without an activity the marker and status still change, but the folder stays on disk.
        if (examDownloadFragment.getActivity() != null) {
            if (object.getTypeExam() == 0) {
                DialogHelper.deleteFolder(examDownloadFragment.getActivity(), "KEY_FOLDER_FULL_TEST_N" + object.getLevel());
            } else if (object.getTypeExam() == 1) {
                DialogHelper.deleteFolder(examDownloadFragment.getActivity(), "KEY_FOLDER_MINI_TEST_N" + object.getLevel());
            } else if (object.getTypeExam() == 2) {
                DialogHelper.deleteFolder(examDownloadFragment.getActivity(), "KEY_FOLDER_NAT_TEST_N" + object.getLevel());
            } else if (object.getTypeExam() == 3) {
                DialogHelper.deleteFolder(examDownloadFragment.getActivity(), "KEY_FOLDER_SKILL_TEST_N" + object.getLevel());
            }
        }
    }

    @Override
    public void onSelect(String str) {
        DeleteUserDataFragment deleteUserDataFragment = (DeleteUserDataFragment)this.fragment;
        if (deleteUserDataFragment.userCallback != null) {
            // For type 0 the scope argument is always "all"; other types pass their number, e.g.
            // type 2 gives "2".
            if (deleteUserDataFragment.type == 0) {
                if (str.equals("all")) {
                    // "all" sets all four flags; the flag order is questions, synced data, routes,
                    // theory.
                    deleteUserDataFragment.userCallback.showDeleteDialog(true, true, true, true, "all");
                    return;
                } else {
                    // A known key sets exactly one flag, an unknown key sets none.
                    deleteUserDataFragment.userCallback.showDeleteDialog(str.equals("usersQuestion"), str.equals("userSynchronized"), str.equals("routesUser"), str.equals("usersTheory"), "all");
                    return;
                }
            }
            if (str.equals("all")) {
                // Unlike type 0, "all" here leaves the theory flag false.
                deleteUserDataFragment.userCallback.showDeleteDialog(true, true, true, false, String.valueOf(deleteUserDataFragment.type));
            } else {
                deleteUserDataFragment.userCallback.showDeleteDialog(str.equals("usersQuestion"), str.equals("userSynchronized"), str.equals("routesUser"), str.equals("usersTheory"), String.valueOf(deleteUserDataFragment.type));
            }
        }
    }

    @Override
    public void execute() {
        switch (this.type) {
            case 0:
                BsFeedbackFragment bsFeedbackFragment = (BsFeedbackFragment)this.fragment;
                if (bsFeedbackFragment.getActivity() != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    String str = "tel:" + bsFeedbackFragment.hotline_number;
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(str));
                    try {
                        bsFeedbackFragment.getActivity().startActivity(intent);
                        return;
                    } catch (SecurityException | ActivityNotFoundException unused) {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                ((AddNoteDialogFragment) this.fragment).dismiss();
                return;
            case 2:
                ((ActionDialogFragment) this.fragment).dismiss();
                return;
            case 3:
                ((BaseEventFragment) this.fragment).setUserProperty("Interest_Premiumdialog_View", "true");
                return;
            // Type 4 and above land here, so the fragment must be an ImageQuestionDialogFragment
            // whenever execute is called with such a type.
            default:
                ((ImageQuestionDialogFragment)this.fragment).dismiss();
                return;
        }
    }
}
