/*
 * Like HomeHighlightListener, one class fills three callback roles, and each method casts target
 * to the type it needs without checking. An instance therefore works only in the role that matches
 * what target is. As a position listener it posts a LineAnimationTask 300 ms later, built from a
 * PremiumPackageLayoutListener for type 2 or from an UpgradeFragment for any other type, with
 * position passed through. As a Command it opens MinaTheoryActivity when
 * DialogHelper.hasDownloadedData is true, and otherwise toasts something_wrong. As a
 * ResponseCallback, on a 200 response it removes the note at position and updates the adapter.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import api.callback.ResponseCallback;
import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.mina.MinaTheoryActivity;
import com.belmevex.mytest.adapter.take_note.NoteAdapter;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.tutorial_view.TutorialPositionListener;

import java.util.ArrayList;

import retrofit2.Response;
import com.belmevex.mytest.fragment.home.PracticeFragment.PracticeFragmentDeleteHolder;
import com.belmevex.mytest.fragment.home.PracticeFragment.PracticeFragmentCallback;

public final class TheoryHighlightListener implements Command, ResponseCallback, TutorialPositionListener {
    /**
     * Read only by layoutText; 2 selects the premium-package branch.
     */
    public final int type;

    public final Object target;

    /**
     * Passed to LineAnimationTask, compared with 11 in execute, and used as a list and adapter
     * index in onResponse.
     */
    public final int position;

    public TheoryHighlightListener(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void layoutText(View view, int x, int y, int width, int height) {
        switch (this.type) {
            case 2:
                PremiumPackageLayoutListener store = (PremiumPackageLayoutListener) this.target;
                RelativeLayout layoutContent2 = (RelativeLayout) view.findViewById(R.id.layout_content);
                int i4 = this.position;
                // The two LineAnimationTask constructors take position in different slots: last
                // here, and second in the UpgradeFragment branch.
                new Handler().postDelayed(
                        new LineAnimationTask(
                                store,
                                x, // xPos
                                y, // yOffset
                                height, // height
                                layoutContent2, // container
                                i4
                        ), 300
                );
                return;
            default:
                UpgradeFragment upgradeFragment = (UpgradeFragment) this.target;
                upgradeFragment.getClass();
                RelativeLayout layoutContent = (RelativeLayout) view.findViewById(R.id.layout_content);
                new Handler().postDelayed(
                        new LineAnimationTask(
                                upgradeFragment,
                                this.position,
                                x, // xPos
                                y, // yOffset
                                height, // height
                                layoutContent // container
                        ), 300
                );
                return;
        }
    }

    @Override
    public final void execute() {
        PracticeFragment practiceFragment = ((PracticeFragmentCallback) this.target).fragment;
        int i = 0;
        // Needs target to be a PracticeFragmentCallback. When the data check fails, the toast
        // appears only if the fragment still has an activity.
        if (DialogHelper.hasDownloadedData(practiceFragment.activity)) {
            // With the data present but a null activity, nothing happens and no toast is shown.
            if (practiceFragment.activity != null) {
                Intent intent = new Intent(practiceFragment.activity, (Class<?>) MinaTheoryActivity.class);
                // Position 11 sends POS_LESSON 1; any other position sends 0.
                if (this.position == 11) {
                    i = 1;
                }
                intent.putExtra("POS_LESSON", i);
                practiceFragment.startActivity(intent);
                return;
            }
            return;
        }
        if (practiceFragment.getActivity() != null) {
            Toast.makeText(practiceFragment.getActivity(), practiceFragment.something_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(Response response) {
        PracticeFragment practiceFragment = ((PracticeFragmentDeleteHolder) this.target).fragment;
        // Nothing at all is shown when the fragment has no activity.
        if (practiceFragment.getActivity() != null) {
            // Only 200 counts as success here, while HomeHighlightListener also accepts 201. A
            // null response reports -1.
            if (response != null && response.code() == 200) {
                Toast.makeText(practiceFragment.getActivity(), practiceFragment.getString(R.string.take_note_deleted_data), Toast.LENGTH_SHORT).show();
                // With no adapter the success toast still shows, but the list stays unchanged.
                if (practiceFragment.takeNoteAdapter != null) {
                    ArrayList takeNotes = practiceFragment.takeNotes;
                    // position is an int, so this removes by index; an index outside the list
                    // throws IndexOutOfBoundsException.
                    takeNotes.remove(this.position);
                    NoteAdapter takeNoteAdapter = practiceFragment.takeNoteAdapter;
                    takeNoteAdapter.items = practiceFragment.takeNotes;
                    // Notify adapter to remove item
                    takeNoteAdapter.notifyItemRemoved(this.position);
                    // Rebinds the rows from position to the end so their positions refresh. For
                    // example, removing index 2 of 5 notes leaves 4, so 4 − 2 = 2 rows (indexes 2
                    // and 3) are rebound.
                    takeNoteAdapter.notifyItemRangeChanged(position, takeNoteAdapter.items.size() - position);
                    return;
                }
                return;
            }
            Toast.makeText(practiceFragment.getActivity(), "Error " + (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
        }
    }
}
