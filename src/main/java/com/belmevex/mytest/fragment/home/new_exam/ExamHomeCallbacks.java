/*
 * Callback hub shared by two hosts: onTriple, onQuint, onSelect and execute cast the held fragment
 * to JLPTTestOneFragment, and onIndex casts it to ExamHomeFragment. Each method therefore only
 * works on an instance built with the matching host, and the wrong host throws ClassCastException.
 * onSelect and execute share the host's isLoaded flag: onSelect sets it and opens the image dialog
 * with a fresh instance of this class, and execute clears it so that another dialog can open.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.content.Intent;
import android.os.Bundle;

import com.belmevex.mytest.activity.jlpt.new_exam.ListTestActivity;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.ImageQuestionDialogFragment;

import app.callback2.Command;
import app.callback2.IndexListener;
import app.callback2.QuintListener;
import app.callback2.SelectListener;
import app.callback2.TripleListener;

// callbacks shared by the exam home and JLPT test fragments
public final class ExamHomeCallbacks implements QuintListener, SelectListener, TripleListener, Command, IndexListener {
    public final BaseEventFragment fragment;

    public ExamHomeCallbacks(BaseEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTriple(int groupId, int itemId, String title) {
        JLPTTestOneFragment host = ((JLPTTestOneFragment) this.fragment);
        TripleListener l = host.examCallback;
        // The group is encoded into the hundreds, for example tab 2 and group 3 give 302.
        if (l != null)
            l.onTriple(host.tabPosition + groupId * 100, itemId, title);
    }

    // quint -> audio download
    @Override
    public void onQuint(int position, int type, int indexQuestion, String title, String facesheet) {
        JLPTTestOneFragment host = ((JLPTTestOneFragment) this.fragment);
        host.downloadAudio(position, type, indexQuestion, title, facesheet);
    }

    // image dialog
    @Override
    public void onSelect(String image) {
        JLPTTestOneFragment host = ((JLPTTestOneFragment) this.fragment);
        // The flag stops a second image dialog from opening while one is shown.
        if (!host.isLoaded) {
            host.isLoaded = true;
            ImageQuestionDialogFragment dialog = ImageQuestionDialogFragment.newInstance(image, new ExamHomeCallbacks(host));
            dialog.show(host.getChildFragmentManager(), dialog.getTag());
        }
    }

    // opens the test list of the chosen level (0-4 JLPT, 5+ NAT)
    @Override
    public void onIndex(int index) {
        ExamHomeFragment f = ((ExamHomeFragment) this.fragment);
        // When the first user field is empty, no test list opens and the host activity switches to
        // index 1 instead.
        if (f.preferences.getUserField(0).isEmpty()) {
            if (f.hostActivity != null) {
                f.hostActivity.onIndexChange(1);
            }
        } else {
            // For example, index 3 gives level 4 and type 0, which logs "N4", and index 6 gives
            // level 2 and type 2, which logs "Q2".
            int level = index >= 5 ? index - 5 + 1 : index + 1;
            int type = index >= 5 ? 2 : 0;
            Bundle bundle = new Bundle();
            if (type == 0) {
                bundle.putString("level", "N" + level);
                f.logEvent(bundle, "trial_exam_jlpt_level_click");
            } else {
                bundle.putString("level", "Q" + level);
                f.logEvent(bundle, "trial_exam_nat_level_click");
            }
            // A detached fragment has no activity, so the event is logged but no screen starts.
            if (f.getActivity() != null) {
                Intent myIntent = new Intent(f.getActivity(), ListTestActivity.class);
                myIntent.putExtra("LEVEL_EXAM", level);
                myIntent.putExtra("TYPE_EXAM", type);
                f.getActivity().startActivity(myIntent);
            }
        }
    }

    @Override
    public void execute() {
        ((JLPTTestOneFragment) this.fragment).isLoaded = false;
    }
}
