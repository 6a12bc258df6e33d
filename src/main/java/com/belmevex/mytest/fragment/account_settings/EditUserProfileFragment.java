/*
 * Edits the signed-in user's profile inside AccountSettingsActivity. onViewCreated fills name,
 * email, phone, gender and birth date from the stored UserProfileMigii, snapshots the shown text
 * into the initial* fields, and requests the password status through a ProfileCallback of kind 2.
 * Taps reach action, which is blocked while isSaving is true, or actionEdit, which is blocked
 * until canEdit is true, and each goes on to an AccountSettingsClickListener of kind 0 or 1.
 * onSaveStarted and onSaveResult bracket a save. On a "Success" reply, the pending values are
 * written to the stored profile as JSON and an AccountEvent SIGNIN is posted.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.AccountSettingsActivity;
import com.belmevex.mytest.activity.user.DeleteDataDialogTask;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.PostRequestTask;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callback2.Command;
import app.callback2.SelectListener;
import dagger.hilt.android.AndroidEntryPoint;
import event.AccountEvent;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class EditUserProfileFragment extends BaseHiltFragment {
    @BindView(R.id.view_loading)
    FrameLayout view_loading;
    @BindView(R.id.pb_edit_profile)
    ProgressBar pb_edit_profile;
    @BindView(R.id.edt_edit_phone)
    EditText edt_edit_name, edt_edit_phone;
    @BindView(R.id.tv_remove_account)
    TextView tv_save, tv_edit_gender, tv_edit_birth_day, tv_edit_email, tv_remove_account;
    @BindView(R.id.btn_save)
    CardView btn_change_pass, btn_save;

    public AccountSettingsActivity settingsActivity;
    public DeleteDataDialogTask hostActivity;

    public PostRequestTask loadTask;

    public SwaggerRepository repository;

    /**
     * onSaveResult copies pendingName and pendingPhone into the profile only when they are
     * non-null and non-empty. The initial* fields hold the text shown right after the form is
     * filled.
     */
    public String initialName, pendingName, initialPhone, pendingPhone, initialBirthDay, initialGender;
    /**
     * sex uses 1 for female, 0 for male and -1 for unset, as genderLabel maps it, and a birth part
     * of 0 means unset.
     */
    public int sex, dayOfBirth, monthOfBirth, yearOfBirth, defaultGender = 1;
    /**
     * canEdit starts false, so actionEdit ignores every tap while it stays false.
     */
    public boolean isSaving = false, canEdit = false, isLoaded = false;

    public EditUserProfileFragment() {
        injected = false;
    }

    @OnClick
    public void action(View v) {
        if (isSaving) return;
        AnimationHelper.animateClick(v, new AccountSettingsClickListener(this, v, 0), 0.98f);
    }

    @OnClick
    public void actionEdit(View v) {
        if (!canEdit) return;
        AnimationHelper.animateClick(v, new AccountSettingsClickListener(this, v, 1), 0.98f);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    public void onDestroy() {
        // Cancels a running loadTask so that it stops once the fragment is destroyed.
        if (loadTask != null) loadTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        settingsActivity = (AccountSettingsActivity) getActivity();

        if (settingsActivity != null) settingsActivity.setToolbarTitle(getString(R.string.account_settings));
        tv_remove_account.setPaintFlags(tv_remove_account.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btn_change_pass.setBackgroundResource(R.drawable.bg_gradient_primary);
        // Điền thông tin vào khung sửa
        if (preferences != null && preferences.getSignin() > 0) {
            UserProfileMigii user = preferences.getUserProfile();
            if (user != null) {
                tv_edit_email.setText(user.getEmail() != null ? user.getEmail() : "");
                edt_edit_name.setText(user.getName() != null ? user.getName() : "");
                // Missing values fall back to -1 for sex and to 0 for each birth part.
                sex = user.getSex() != null ? user.getSex() : -1;
                dayOfBirth = user.getDay_of_birth() != null ? user.getDay_of_birth() : 0;
                monthOfBirth = user.getMonth_of_birth() != null ? user.getMonth_of_birth() : 0;
                yearOfBirth = user.getYear_of_birth() != null ? user.getYear_of_birth() : 0;
                // genderLabel also rewrites sex, so any stored value other than 0 or 1 becomes -1
                // here.
                tv_edit_gender.setText(genderLabel(sex));
                // A date shows only when all three parts are non-zero, so 3, 7, 1995 becomes
                // "07/03/1995" and a partial date shows nothing.
                if (dayOfBirth != 0 && monthOfBirth != 0 && yearOfBirth != 0) {
                    String firstDate = user.getMonth_of_birth() + "/" + user.getDay_of_birth() + "/" + user.getYear_of_birth();
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                    SimpleDateFormat result = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

                    Date date = new Date();
                    try {
                        date = format.parse(firstDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        tv_edit_birth_day.setText(result.format(date));
                    }
                } else {
                    tv_edit_birth_day.setText("");
                }
                edt_edit_phone.setText(user.getPhone() != null && !user.getPhone().isEmpty() ? user.getPhone() : "");
            }
        }

        // Taken after the form is filled, so these values match what the user first sees.
        initialName = edt_edit_name.getText().toString().trim();
        initialPhone = edt_edit_phone.getText().toString().trim();
        initialBirthDay = tv_edit_birth_day.getText().toString().trim();
        initialGender = tv_edit_gender.getText().toString().trim();

        MigiiRepository migiiRepository = new MigiiRepository();
        // The reply is delivered to a ProfileCallback of kind 2.
        migiiRepository.getPasswordStatus(preferences.getUserField(0), new ProfileCallback(this, 2));
    }

    public final Command onSaveStarted = () -> {
        isSaving = true;
        btn_save.setVisibility(View.GONE);
        pb_edit_profile.setVisibility(View.VISIBLE);
    };

    /**
     * Runs when the save request ends, so isSaving and the button are restored before any branch.
     */
    public final SelectListener onSaveResult = result -> {
        isSaving = false;
        btn_save.setVisibility(View.VISIBLE);
        pb_edit_profile.setVisibility(View.GONE);
        UserProfileMigii user = preferences.getUserProfile();

        // Success needs a non-null reply containing "Success" and a stored profile, and a missing
        // profile also shows the failure toast.
        if (result != null && user != null && result.contains("Success")) {
            if (pendingName != null && !pendingName.isEmpty()) user.setName(pendingName);
            if (pendingPhone != null && !pendingPhone.isEmpty()) user.setPhone(pendingPhone);
            // Only positive birth parts overwrite the stored ones, so an unset part keeps its old
            // value.
            if (dayOfBirth > 0) user.setDay_of_birth(dayOfBirth);
            if (monthOfBirth > 0) user.setMonth_of_birth(monthOfBirth);
            if (yearOfBirth > 0) user.setYear_of_birth(yearOfBirth);
            // sex is written even when it is -1.
            user.setSex(sex);

            Gson gson = new Gson();
            String json = gson.toJson(user);
            // The whole profile is stored again as JSON built by Gson.
            preferences.saveJsonProfileUser(json);

            // Posts a SIGNIN AccountEvent on the default EventBus before leaving the screen.
            EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.SIGNIN));
            Toast.makeText(getContext(), getString(R.string.msg_success_edit), Toast.LENGTH_SHORT).show();
            settingsActivity.navigateBack();
        } else {
            Toast.makeText(getContext(), getString(R.string.msg_failed_edit), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Returns the display text for a sex value and, as a side effect, stores the normalized value
     * in sex. 1 gives the female string, 0 gives the male string, and anything else gives "" and
     * sets sex to -1.
     */
    public String genderLabel(int value) {
        if (value == 1) {
            sex = 1;
            return getString(R.string.female);
        } else if (value == 0) {
            sex = 0;
            return getString(R.string.male);
        }
        sex = -1;
        return "";
    }

    /**
     * Passes the current day, month and year as the DAY, MONTH and YEAR arguments, with 0 for an
     * unset part. It sets a ProfileCallback of kind 4 as the listener, and BirthDayClickListener's
     * confirm path casts that listener's fragment back to this class.
     */
    public DatePickerDialogFragment buildDatePickerDialog() {
        ProfileCallback callback = new ProfileCallback(this, 4);
        Bundle bundle = new Bundle();
        bundle.putInt("DAY", dayOfBirth);
        bundle.putInt("MONTH", monthOfBirth);
        bundle.putInt("YEAR", yearOfBirth);
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.setArguments(bundle);
        dialog.listener = callback;
        return dialog;
    }
}
