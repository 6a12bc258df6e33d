/*
 * Renders the view model's LiveData values onto the practice-preparation screen, with the int kind
 * choosing how the untyped value is cast and shown. The kinds cover the selected item's header
 * texts, server response codes that lead to premium dialogs or a toast, and network status that
 * switches the screen between its three visibility states. The others cover the type label, the
 * question-count spinner, the start of the tutorial and an updating notice. Premium dialogs are
 * wired with PrepareActionHandler instances of kinds 3 and 4, and the spinner with a
 * TaggedCallback.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.data.enums.EnumNetwork;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public final class PrepareObserver implements Observer {
    /**
     * Fixes the type that onChanged casts the value to, so pairing this observer with LiveData of
     * another type fails with a ClassCastException.
     */
    public final int kind;
    public final PrepareActivity activity;

    public PrepareObserver(PrepareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                DataJSONObject.Item item = (DataJSONObject.Item) o;
                if (item != null) {
                    // Type 1 shows the all-lessons header, type 0 shows the lesson's own name and
                    // localized texts, and any other type sets the same visibility state as a
                    // network ERROR.
                    if (item.getTypeItem() == 1) {
                        this.activity.binding.tvTitle.setText(this.activity.getString(R.string.all_lesson));
                        this.activity.binding.tvSubtitle.setText(this.activity.getString(R.string.all_lesson_di));
                        this.activity.binding.infoText.setVisibility(View.GONE);
                    } else if (item.getTypeItem() == 0) {
                        this.activity.binding.tvTitle.setText(item.getName());
                        this.activity.binding.tvSubtitle.setText(DialogHelper.getLocalizedString(this.activity, item.getId(), this.activity.getString(R.string.kind_description)));
                        String translation = DialogHelper.getLocalizedString(this.activity, item.getId(), "");
                        this.activity.binding.infoText.setText(translation);
                        // The info line is hidden when the lookup with an empty default returns an
                        // empty string.
                        this.activity.binding.infoText.setVisibility(translation.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        this.activity.updateViewVisibility(false, true, false);
                    }
                }
                break;
            case 1:
                Integer code = (Integer) o;
                // The code is unboxed for this comparison, so a null value throws. For 406, the
                // dialog type comes from the current item's key, or from an empty key when there
                // is no item.
                if (code == 406) {
                    DataJSONObject.Item currentItem = this.activity.viewModel.item;
                    String key = "";
                    if (currentItem != null && currentItem.getKey() != null) key = this.activity.viewModel.item.getKey();
                    EnumDialogPremium type = DialogHelper.toPremiumDialogType(key);
                    DialogHelper.showPremiumDialog(this.activity, "getQuestionPractice_practice_update", this.activity.appHelper.getLevel(), new PrepareActionHandler(this.activity, 3), null, null, type);
                } else if (code == 429) {
                    // A 429 uses the same event name but a fixed dialog type and a kind-4 handler.
                    DialogHelper.showPremiumDialog(this.activity, "getQuestionPractice_practice_update", this.activity.appHelper.getLevel(), new PrepareActionHandler(this.activity, 4), null, null, EnumDialogPremium.INDONESIA);
                } else if (code != 200) {
                    // Any other code except 200 only shows a short "Error <code>" toast, and 200
                    // itself shows nothing.
                    Toast.makeText(this.activity, "Error " + code, Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                EnumNetwork.NetworkStatus status = (EnumNetwork.NetworkStatus) o;
                // The three flags passed below match SUCCESS, ERROR and LOADING in that order, and
                // any other status leaves the views unchanged.
                if (status == EnumNetwork.NetworkStatus.ERROR) {
                    if (NetworkUtils.isNetworkAvailable(this.activity.getApplicationContext())) {
                        this.activity.updateViewVisibility(false, true, false);
                    } else {
                        this.activity.updateViewVisibility(false, true, false);
                    }
                } else if (status == EnumNetwork.NetworkStatus.LOADING) {
                    this.activity.updateViewVisibility(false, false, true);
                } else if (status == EnumNetwork.NetworkStatus.SUCCESS) {
                    this.activity.updateViewVisibility(true, false, false);
                }
                break;
            case 3:
                String typeItem = (String) o;
                // The value must not be null, since isEmpty is called on it directly.
                if (typeItem.isEmpty()) {
                    this.activity.binding.typeText.setVisibility(View.GONE);
                } else {
                    this.activity.binding.typeText.setText(this.activity.getString(R.string.type_text) + " " + typeItem);
                    // Only shown in test mode
                    this.activity.binding.typeText.setVisibility(this.activity.binding.switchMode.isChecked() ? View.VISIBLE : View.GONE);
                }
                break;
            case 4:
                // lay so luong cau hoi theo tung phan
                Integer number = (Integer) o;
                List<String> nums = new ArrayList<>();
                int selected = 0;
                // This builds "1" to "number" and remembers the position of the current count;
                // number 5 with count 3 gives five entries and selects index 2. A count outside
                // that range leaves index 0, and a number below 1 gives an empty list.
                for (int j = 1; j <= number; j++) {
                    if (j == this.activity.viewModel.getQuestionCount()) {
                        selected = nums.size();
                    }
                    nums.add(String.valueOf(j));
                }

                this.activity.binding.spinner.attachDataSource(nums);
                this.activity.binding.spinner.setSelectedIndex(selected);
                // The listener receives the same list that the spinner displays.
                this.activity.binding.spinner.setOnSpinnerItemSelectedListener(new TaggedCallback(2, this.activity, nums));
                break;
            case 5:
                // Ignores the value and always starts the tutorial at step 0.
                this.activity.showTutorialStep(0);
                break;
            default:
                Boolean updating = (Boolean) o;
                // updating must not be null, because the test unboxes it.
                if (updating) {
                    // The notice text is set again on every true value.
                    this.activity.binding.statusText.setVisibility(View.VISIBLE);
                    this.activity.binding.statusText.setText(this.activity.getString(R.string.updating_data));
                } else {
                    this.activity.binding.statusText.setVisibility(View.GONE);
                }
                break;
        }
    }
}
