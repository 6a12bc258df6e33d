/*
 * Handles clicks on the account settings screens, with action choosing the screen and the clicked
 * view's id choosing the button. Action 0 drives the profile screen. Its save button switches the
 * screen between view and edit mode through the fragment's canEdit flag, and in edit mode it posts
 * the changed profile. Its remove button leaves edit mode, or in view mode asks before deleting
 * the account. Action 1 opens the gender or birthday picker, but only in edit mode. Any other
 * action checks the change-password form and submits it through MigiiRepository. Every branch
 * reads and writes the fragment's public fields directly.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PostRequestTask;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;

import app.callback2.Command;
import app.callback2.SelectListener;
import app.storage.CommonUtils;

/**
 * One instance is bound to a single fragment, view and action, so each clickable view gets its own
 * listener.
 */
public final class AccountSettingsClickListener implements Command {
    /**
     * 0 means a profile button, 1 means a profile field, and any other value means the password
     * screen's save button.
     */
    public final int action;
    /**
     * Each branch casts this to the fragment type it expects, so a mismatched pair throws
     * ClassCastException when execute runs.
     */
    public final BaseEventFragment fragment;
    public final View view;

    public AccountSettingsClickListener(BaseEventFragment fragment, View view, int type) {
        this.action = type;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void execute() {
        // Inside each branch, the negated id checks send btn_change_pass to the final else,
        // btn_save to the middle branch and btn_remove_account to the innermost test.
        switch (action) {
            case 0:
                EditUserProfileFragment profileFragment = (EditUserProfileFragment) fragment;
                int id = view.getId();
                if (id != R.id.btn_change_pass) {
                    if (id != R.id.btn_save) {
                        // In edit mode this button acts as a cancel that restores the view-mode UI
                        // and sends nothing. In view mode it opens the delete confirmation.
                        if (id == R.id.btn_remove_account) {
                            // This undoes the edit-mode changes made in the btn_save branch, but
                            // it leaves whatever was typed in the fields.
                            if (profileFragment.canEdit) {
                                profileFragment.canEdit = false;
                                profileFragment.tv_save.setText(profileFragment.getString(R.string.tv_save));
                                profileFragment.btn_save.setCardBackgroundColor(profileFragment.getResources().getColor(R.color.color_primary_2));
                                profileFragment.btn_change_pass.setVisibility(View.VISIBLE);
                                profileFragment.tv_remove_account.setText(profileFragment.getString(R.string.tv_remove_account));
                                profileFragment.edt_edit_name.setEnabled(false);
                                profileFragment.edt_edit_phone.setEnabled(false);
                                profileFragment.tv_edit_email.setBackgroundResource(R.drawable.tv_edit_email);
                                if (profileFragment.settingsActivity != null)
                                    profileFragment.settingsActivity.setToolbarTitle(profileFragment.getString(R.string.settings_activity));
                            } else if (!profileFragment.isLoaded) {
                                // isLoaded is set before the dialog opens so a second tap cannot
                                // stack another dialog. Only the kind 3 ProfileCallback clears it,
                                // and the kind 0 callback starts account deletion.
                                if (profileFragment.settingsActivity != null) {
                                    profileFragment.isLoaded = true;
                                    DialogHelper.showChoiceDialogWithDismiss(profileFragment.settingsActivity, new ProfileCallback(profileFragment, 0), new ProfileCallback(profileFragment, 3));
                                }
                            }
                        }
                    } else if (profileFragment.canEdit) {
                        // When offline, nothing is sent and a no-connection toast is shown
                        // instead.
                        if (NetworkUtils.isOnline(profileFragment.getContext())) {
                            String name = profileFragment.edt_edit_name.getText().toString().trim();
                            String phone = profileFragment.edt_edit_phone.getText().toString().trim();
                            String birthDay = profileFragment.tv_edit_birth_day.getText().toString().trim();
                            String gender = profileFragment.tv_edit_gender.getText().toString().trim();

                            // The trimmed texts are compared with the values captured when the
                            // screen loaded. If none changed, the screen closes without a request.
                            if (name.equals(profileFragment.initialName) && phone.equals(profileFragment.initialPhone)
                                    && birthDay.equals(profileFragment.initialBirthDay)
                                    && gender.equals(profileFragment.initialGender)) {//if no change info then back
                                Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.account_settings_click_msg), Toast.LENGTH_SHORT).show();
                                profileFragment.settingsActivity.navigateBack();
                                return;
                            }

                            // A blank field falls back to the stored value, so clearing the name
                            // sends initialName rather than an empty name.
                            profileFragment.pendingName = name.length() > 0 ? name : profileFragment.initialName;
                            profileFragment.pendingPhone = phone.length() > 0 ? phone : profileFragment.initialPhone;

                            // The body is form-encoded, and only name and phone are URL-encoded.
                            // The birth parts come from the numeric dayOfBirth, monthOfBirth and
                            // yearOfBirth fields, not from the birthday text, and a value of 0 is
                            // sent empty. For example, day 0, month 5 and year 1990 give
                            // "day_of_birth=&month_of_birth=5&year_of_birth=1990". The sex value
                            // is sent as its number.
                            String params = "name=" + Uri.encode(profileFragment.pendingName) +
                                    "&day_of_birth=" + (profileFragment.dayOfBirth > 0 ? profileFragment.dayOfBirth : "") +
                                    "&month_of_birth=" + (profileFragment.monthOfBirth > 0 ? profileFragment.monthOfBirth : "") +
                                    "&year_of_birth=" + (profileFragment.yearOfBirth > 0 ? profileFragment.yearOfBirth : "") +
                                    "&sex=" + profileFragment.sex +
                                    "&phone=" + Uri.encode(profileFragment.pendingPhone);

                            // The access token from getUserField(0) goes in the query string.
                            // onSaveStarted and onSaveResult are the fragment's own hooks for the
                            // start and the result of the save.
                            profileFragment.loadTask = new PostRequestTask("https://api.example/resapi/Users/updateUserInformation?access_token=" +
                                    profileFragment.preferences.getUserField(0),
                                    profileFragment.onSaveStarted,
                                    profileFragment.onSaveResult);
                            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
                            // instead of waiting in the default serial queue.
                            profileFragment.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                        } else {
                            Toast.makeText(profileFragment.settingsActivity, profileFragment.getString(R.string.no_connect_2), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Entering edit mode relabels and recolours the save button, hides the
                        // change-password button, relabels the remove button and enables the name
                        // and phone fields.
                        profileFragment.canEdit = true;
                        profileFragment.tv_save.setText(profileFragment.getString(R.string.tv_save_2));
                        profileFragment.btn_save.setCardBackgroundColor(profileFragment.getResources().getColor(R.color.color_accent));
                        profileFragment.btn_change_pass.setVisibility(View.GONE);
                        profileFragment.tv_remove_account.setText(profileFragment.getString(R.string.tv_remove_account_2));
                        profileFragment.edt_edit_name.setEnabled(true);
                        profileFragment.edt_edit_phone.setEnabled(true);
                        profileFragment.tv_edit_email.setBackgroundResource(R.drawable.tv_edit_email_2);
                        if (profileFragment.settingsActivity != null)
                            profileFragment.settingsActivity.setToolbarTitle(profileFragment.getString(R.string.settings_activity_2));
                    }
                } else {
                    // The swap is added to the back stack, so pressing back returns to the profile
                    // screen.
                    FragmentTransaction fragmentTransaction = profileFragment.settingsActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    // defaultGender holds the password status that ProfileCallback.onData stores
                    // there, not a gender, and it reaches the new fragment as STATUS_PASS_WORD.
                    int passwordStatus = profileFragment.defaultGender;
                    Fragment changePasswordFragment = new ChangePasswordFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("STATUS_PASS_WORD", passwordStatus);
                    changePasswordFragment.setArguments(bundle);
                    fragmentTransaction.replace(
                            R.id.frag_container,
                            changePasswordFragment,
                            "ChangePasswordFragment"
                    );
                    fragmentTransaction.commit();
                }
                break;
            case 1:
                EditUserProfileFragment profile = (EditUserProfileFragment) fragment;
                id = view.getId();
                // Birthday taps go to the final else-if. Gender taps open a dialog only while
                // canEdit is true.
                if (id != R.id.tv_edit_birth_day) {
                    if (id == R.id.tv_edit_gender && profile.canEdit) {
                        int checkedGender = profile.sex;
                        if (profile.getActivity() != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(profile.getActivity(), R.style.MainAlertDialog);
                            View options = profile.getActivity().getLayoutInflater().inflate(R.layout.dialog_account_settings_click, null);
                            RadioButton male = options.findViewById(R.id.btn_male);
                            RadioButton female = options.findViewById(R.id.btn_female);
                            RadioButton gay = options.findViewById(R.id.btn_gay);
                            builder.setView(options);

                            AlertDialog dialog = builder.create();
                            if (dialog.getWindow() != null)
                                CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);

                            // sex code 1 checks male, 0 checks female, and any other value checks
                            // the third option.
                            switch (checkedGender) {
                                case 1:
                                    male.setChecked(true);
                                    break;
                                case 0:
                                    female.setChecked(true);
                                    break;
                                default:
                                    gay.setChecked(true);
                                    break;
                            }

                            // The option indexes are not the sex codes: GenderOptionClickListener
                            // maps option 0 to label 1, 1 to 0 and 2 to -1. The listener changes
                            // only the tv_edit_gender text.
                            male.setOnClickListener(new GenderOptionClickListener(profile, dialog, 0));
                            female.setOnClickListener(new GenderOptionClickListener(profile, dialog, 1));
                            gay.setOnClickListener(new GenderOptionClickListener(profile, dialog, 2));
                            dialog.show();
                        }
                    }
                } else if (profile.canEdit && profile.getFragmentManager() != null) {
                    // The picker opens only in edit mode while the fragment is attached to a
                    // fragment manager.
                    profile.buildDatePickerDialog().show(profile.getFragmentManager(), profile.buildDatePickerDialog().getTag());
                }
                break;
            default:
                ChangePasswordFragment passwordFragment = (ChangePasswordFragment) fragment;
                // Only the save button does anything on the password screen.
                if (view.getId() != R.id.btn_save) {
                    break;
                }
                // The checks run in order and stop at the first failure, showing one error. A
                // current password is required only when passStatus is nonzero. After that, the
                // new password must be non-empty and at least 6 characters, and the confirmation
                // must be non-empty and match it. For example, the five-character new password
                // "abc12" shows invalid_password_2.
                if (passwordFragment.edt_current_pass.getText().length() == 0
                        && passwordFragment.passStatus != 0) {
                    passwordFragment.tv_current_pass_err.setVisibility(View.VISIBLE);
                    passwordFragment.tv_current_pass_err.setText(passwordFragment.getString(R.string.can_not_null_2));
                } else if (passwordFragment.edt_new_pass.getText().length() == 0) {
                    passwordFragment.tv_new_pass_err.setVisibility(View.VISIBLE);
                    passwordFragment.tv_new_pass_err.setText(passwordFragment.getString(R.string.can_not_null_2));
                } else if (passwordFragment.edt_new_pass.getText().toString().length() < 6) {
                    passwordFragment.tv_new_pass_err.setVisibility(View.VISIBLE);
                    passwordFragment.tv_new_pass_err.setText(passwordFragment.getString(R.string.invalid_password_2));
                } else if (passwordFragment.edt_confirm_pass.getText().length() == 0) {
                    passwordFragment.tv_confirm_pass_err.setVisibility(View.VISIBLE);
                    passwordFragment.tv_confirm_pass_err.setText(passwordFragment.getString(R.string.can_not_null_2));
                } else if (!passwordFragment.edt_confirm_pass.getText().toString().equals(passwordFragment.edt_new_pass.getText().toString())) {
                    passwordFragment.tv_confirm_pass_err.setVisibility(View.VISIBLE);
                    passwordFragment.tv_confirm_pass_err.setText(passwordFragment.getString(R.string.match_submit_password_2));
                } else if (NetworkUtils.isOnline(passwordFragment.getContext())) {
                    int passStatus = passwordFragment.passStatus;
                    SelectListener onPasswordResult = passwordFragment.onPasswordResult;
                    Command onSubmitStarted = passwordFragment.onSubmitStarted;
                    // A nonzero status calls updatePassword, which sends the current and new
                    // passwords. Status 0 calls addPassword, which sends only the new one. The
                    // user token is getUserField(0) in both cases.
                    if (passStatus != 0) {
                        new MigiiRepository().updatePassword(passwordFragment.preferences.getUserField(0), passwordFragment.edt_current_pass.getText().toString(), passwordFragment.edt_new_pass.getText().toString(), onSubmitStarted, onPasswordResult);
                    } else {
                        new MigiiRepository().addPassword(passwordFragment.preferences.getUserField(0), passwordFragment.edt_new_pass.getText().toString(), onSubmitStarted, onPasswordResult);
                    }
                } else {
                    Toast.makeText(passwordFragment.getContext(), passwordFragment.getString(R.string.tv_title_7), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
