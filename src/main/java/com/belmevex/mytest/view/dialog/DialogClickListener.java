/*
 * Routes a click inside one of several bottom-sheet fragments by actionId. Ids 0, 3 and 5 and any
 * unlisted id dismiss the sheet at once. Ids 1, 2 and 4 instead call AnimationHelper.animateClick
 * on the clicked view with 0.96f and a handler built around the fragment.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chooses the branch and so the type that target is cast to; a mismatch throws
     * ClassCastException on click.
     */
    public final int actionId;
    public final BottomSheetDialogFragment target;

    public DialogClickListener(BottomSheetDialogFragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: { // BsDisplayFragment
                ((BsDisplayFragment)target).dismiss();
                break;
            }

            case 1: {  // BsDownloadTheoryFragment
                BsDownloadTheoryFragment fragment = (BsDownloadTheoryFragment)target;

                // Id 1 is passed on to DownloadTheoryClickListener, which animateClick receives
                // along with the view.
                AnimationHelper.animateClick(view, new DownloadTheoryClickListener(fragment, 1), 0.96f);
                break;
            }

            case 2: { // BsHistoryDictFragment
                BsHistoryDictFragment fragment = (BsHistoryDictFragment)target;

                AnimationHelper.animateClick(view, new HistoryDictCallback(fragment), 0.96f);
                break;
            }

            case 3: { // BsLogin
                ((BsLogin)target).dismiss();
                break;
            }

            case 4: { // BsOverViewExamFragment
                BsOverViewExamFragment fragment = (BsOverViewExamFragment)target;

                AnimationHelper.animateClick(view, new OverViewResultAdapter(fragment), 0.96f);
                break;
            }

            case 5: { // OverViewPracticeDialog
                ((OverViewPracticeDialog) target).dismiss();
                break;
            }

            // Any id above 5 or below 0 lands here.
            default: // BsSeeMoreHistory
                ((BsSeeMoreHistory) target).dismiss();
                break;
        }
    }
}
