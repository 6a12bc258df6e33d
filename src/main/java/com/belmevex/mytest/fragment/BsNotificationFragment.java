package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback2.EnabledListener;
import com.belmevex.mytest.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.suke.widget.SwitchButton;

/**
 * Notification settings sheet opened from the settings screen. The arguments carry the current
 * state (IS_LEARNING, IS_SALE, NOTIFY_EMAIL, IS_LOGIN, IS_PREMIUM); each switch reports its new
 * state to the listener the host set: onSignOutClick for the study reminder, onUpgradeClick for
 * sale notifications and onTipClick for notification e-mails. The e-mail row needs an account, so
 * it shows only when IS_LOGIN is true.
 */
public class BsNotificationFragment extends BottomSheetDialogFragment {
    /** Set by the host after creation; they are not kept in the arguments Bundle. */
    public EnabledListener onSignOutClick;
    public EnabledListener onUpgradeClick;
    public EnabledListener onTipClick;

    public BsNotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bs_notification_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        SwitchButton switchLearning = view.findViewById(R.id.switch_learning);
        SwitchButton switchSale = view.findViewById(R.id.switch_sale);
        SwitchButton switchEmail = view.findViewById(R.id.switch_email);
        switchLearning.setChecked(args.getBoolean("IS_LEARNING"));
        switchSale.setChecked(args.getBoolean("IS_SALE"));
        switchEmail.setChecked(args.getInt("NOTIFY_EMAIL") == 1);
        view.findViewById(R.id.layout_email).setVisibility(args.getBoolean("IS_LOGIN") ? View.VISIBLE : View.GONE);
        switchSale.setOnCheckedChangeListener(new SwitchListener(this, 0));
        switchLearning.setOnCheckedChangeListener(new SwitchListener(this, 1));
        switchEmail.setOnCheckedChangeListener(new SwitchListener(this, 2));
    }
}
