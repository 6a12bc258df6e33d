/*
 * Serves as a Command, a ResponseCallback and a DataListener for the account settings fragments,
 * with kind choosing what execute does. Executing kind 0 starts account deletion and passes a new
 * ProfileCallback to receive the server response. onResponse reports that deletion result, and
 * onData stores the fetched password status. Both of those methods cast the fragment to
 * EditUserProfileFragment.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.user.ObjectStatusPassword;
import com.belmevex.mytest.utils.other.NetworkUtils;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.DataListener;

import retrofit2.Response;

public final class ProfileCallback implements Command, ResponseCallback, DataListener {
    /**
     * Kind 0 deletes the account, kind 3 clears the profile's isLoaded guard, and any other kind
     * dismisses a DatePickerDialogFragment.
     */
    public final int kind;
    public final Fragment fragment;

    public ProfileCallback(Fragment fragment, int i) {
        kind = i;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0:
                EditUserProfileFragment profileFragment = (EditUserProfileFragment) fragment;
                // The loading view is shown before the request, and onResponse of the kind 1
                // callback hides it again whatever the result.
                profileFragment.view_loading.setVisibility(View.VISIBLE);
                profileFragment.repository.deleteAccount(profileFragment.preferences.getUserField(0), null, new ProfileCallback(profileFragment, 1));
                break;
            case 3:
                ((EditUserProfileFragment) fragment).isLoaded = false;
                break;
            default:
                ((DatePickerDialogFragment)fragment).dismiss();
                break;
        }
    }

    @Override
    public void onData(Object data) {
        // The status is written to defaultGender, which later becomes STATUS_PASS_WORD for the
        // change-password screen. Null data, or data without a password object, leaves the old
        // value.
        ObjectStatusPassword objectStatusPassword = (ObjectStatusPassword) data;
        EditUserProfileFragment profileFragment = (EditUserProfileFragment) fragment;
        if (objectStatusPassword != null && objectStatusPassword.getPassword() != null) {
            profileFragment.defaultGender = objectStatusPassword.getPassword().getStatus();
        }
    }

    @Override
    public void onResponse(@Nullable Response response) {
        EditUserProfileFragment profileFragment = (EditUserProfileFragment) fragment;
        profileFragment.view_loading.setVisibility(View.GONE);
        // Only HTTP 200 counts as success, which hands control to hostActivity. Any other result
        // shows a toast only while the fragment is still added. The toast is a loading error when
        // online and a no-connection message when offline.
        if (response != null && response.code() == 200) {
            if (profileFragment.hostActivity != null)
                profileFragment.hostActivity.execute();
        } else if (profileFragment.isAdded()) {
            if (NetworkUtils.isOnline(profileFragment.getContext()))
                Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.loading_error_2), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(profileFragment.settingsActivity, profileFragment.getString(R.string.no_connect_2), Toast.LENGTH_SHORT).show();
        }
    }

}
