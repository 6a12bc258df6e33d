/*
 * Runs the change-password form inside AccountSettingsActivity. The STATUS_PASS_WORD argument
 * decides whether the current-password row shows. Save taps pass through action into an
 * AccountSettingsClickListener of kind 2. The public onSubmitStarted and onPasswordResult
 * callbacks bracket a request: the first sets isSaving and swaps the button for the progress bar,
 * and the second restores them and turns the server text into a toast, an activity finish or an
 * inline error. One shared TextWatcher hides error labels as the user types.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;

import app.callback2.Command;
import app.callback2.SelectListener;

@SuppressLint("NonConstantResourceId")
public class ChangePasswordFragment extends BaseEventFragment {
    @BindView(R.id.pb_change_pass)
    ProgressBar pb_change_pass;
    @BindView(R.id.edt_current_pass)
    EditText edt_current_pass;
    @BindView(R.id.edt_confirm_pass)
    EditText edt_confirm_pass;
    @BindView(R.id.edt_new_pass)
    EditText edt_new_pass;
    @BindView(R.id.btn_save)
    CardView btn_save;
    @BindView(R.id.tv_current_pass_err)
    TextView tv_current_pass_err;
    @BindView(R.id.tv_new_pass_err)
    TextView tv_new_pass_err;
    @BindView(R.id.tv_confirm_pass_err)
    TextView tv_confirm_pass_err;
    @BindView(R.id.tv_title_current_pass)
    TextView tv_title_current_pass;
    /**
     * Set in onViewCreated by casting the host activity, and a host of another type makes that
     * cast throw ClassCastException.
     */
    public AccountSettingsActivity accountActivity;
    /**
     * While true, action ignores taps, so a second request can't start before onPasswordResult
     * clears the flag.
     */
    public boolean isSaving = false;
    /**
     * Stays 1 when there are no arguments or the key is absent, and only 0 hides the
     * current-password row.
     */
    public int passStatus = 1;

    @OnClick
    public void action(View v) {
        if (isSaving) return;
        AnimationHelper.animateClick(v, new AccountSettingsClickListener(this, v, 2), 0.98f);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        accountActivity = (AccountSettingsActivity) getActivity();
        if (accountActivity != null) accountActivity.setToolbarTitle(getString(R.string.change_pass));
        if (getArguments() != null) {
            passStatus = getArguments().getInt("STATUS_PASS_WORD", 1);
            if (passStatus == 0) {
                tv_title_current_pass.setVisibility(View.GONE);
                edt_current_pass.setVisibility(View.GONE);
            } else {
                tv_title_current_pass.setVisibility(View.VISIBLE);
                edt_current_pass.setVisibility(View.VISIBLE);
            }
        }


        // All three fields share one watcher, which uses focus to tell which field changed.
        edt_current_pass.addTextChangedListener(passwordTextWatcher);
        edt_new_pass.addTextChangedListener(passwordTextWatcher);
        edt_confirm_pass.addTextChangedListener(passwordTextWatcher);
    }

    public final Command onSubmitStarted = () -> {
        isSaving = true;
        btn_save.setVisibility(View.GONE);
        pb_change_pass.setVisibility(View.VISIBLE);
    };

    /**
     * Runs when the request ends, whether it worked or not, so isSaving and the button are reset
     * before any branch.
     */
    public final SelectListener onPasswordResult = result -> {
        isSaving = false;
        pb_change_pass.setVisibility(View.GONE);
        btn_save.setVisibility(View.VISIBLE);

        // "Success" is tested first, so a reply containing both markers counts as success. A null
        // reply falls through to the generic failure toast.
        if (result != null && result.contains("Success")) {
            Toast.makeText(getContext(), getString(R.string.update_pass_success), Toast.LENGTH_SHORT).show();
            accountActivity.finish();
        } else if (result != null && result.contains("Password not correct!")) {
            tv_current_pass_err.setVisibility(View.VISIBLE);
            tv_current_pass_err.setText(getString(R.string.password_not_correct));
        } else {
            Toast.makeText(getContext(), getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
        }
    };


    public final TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a focused, non-empty field clears error labels, and emptying a field leaves the
            // labels as they are.
            if (edt_current_pass.isFocused() && edt_current_pass.getText().toString().length() > 0) {
                tv_current_pass_err.setVisibility(View.GONE);
            } else if (edt_new_pass.isFocused() && edt_new_pass.getText().toString().length() > 0) {
                tv_new_pass_err.setVisibility(View.GONE);
                tv_confirm_pass_err.setVisibility(View.GONE);
            } else if (edt_confirm_pass.isFocused() && edt_confirm_pass.getText().toString().length() > 0) {
                tv_confirm_pass_err.setVisibility(View.GONE);
            }
        }
    };
}
