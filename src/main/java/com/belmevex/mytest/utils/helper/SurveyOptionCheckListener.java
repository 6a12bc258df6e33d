/*
 * Caps a group of survey checkboxes at two selections through a list that the group's listeners
 * can share. Each box that is accepted opens an opinion dialog whose callback writes back to that
 * box.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belmevex.mytest.fragment.ActionDialogFragment;

import java.util.ArrayList;

public final class SurveyOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ArrayList<AppCompatCheckBox> selectedList;
    public final AppCompatCheckBox checkBox;
    public final Activity activity;

    public SurveyOptionCheckListener(ArrayList<AppCompatCheckBox> selectedList, AppCompatCheckBox checkBox, Activity activity) {
        this.selectedList = selectedList;
        this.checkBox = checkBox;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // The list changes through the stored checkBox, not btn, so the listener must be attached
        // to that same box.
        if (isChecked) {
            if (selectedList.size() < 2) {
                selectedList.add(checkBox);
                showAddOpinion(activity, checkBox);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            selectedList.remove(checkBox);
        }
    }

    /**
     * Only a check that is accepted reaches this method, so a rejected third box never opens the
     * dialog.
     */
    private void showAddOpinion(Activity activity, AppCompatCheckBox checkBox) {

        SetLabelTextListener enteredOpinionListener = new SetLabelTextListener(activity, checkBox);

        ActionDialogFragment dialogFragment = new ActionDialogFragment();
        dialogFragment.callback = enteredOpinionListener;

        // Any other Activity gets no dialog, but the box stays checked and stays in the list.
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            dialogFragment.show(fragmentManager, "AddSurveyOpinionDialog");
        }
    }
}
