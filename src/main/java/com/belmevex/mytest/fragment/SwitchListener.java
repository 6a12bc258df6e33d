package com.belmevex.mytest.fragment;

import com.suke.widget.SwitchButton;

/**
 * Routes a switch change on BsNotificationFragment to one of its three listeners, forwarding isChecked
 * unchanged.
 */
public final class SwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final int type;
    public final BsNotificationFragment fragment;

    public SwitchListener(BsNotificationFragment bsNotificationFragment, int type) {
        this.type = type;
        this.fragment = bsNotificationFragment;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Type 0 is the sale switch, 1 the study reminder; any other type the notification e-mails.
        switch (this.type) {
            case 0:
                this.fragment.onUpgradeClick.onEnabled(isChecked);
                return;
            case 1:
                this.fragment.onSignOutClick.onEnabled(isChecked);
                return;
            default:
                this.fragment.onTipClick.onEnabled(isChecked);
                return;
        }
    }
}
