/*
 * Command that switches the practice fragment's history-loading state. Kind 0 ends loading: it
 * clears isLoadingHistory, hides view_loading and shows a connection-problem toast. Every other
 * kind sets the flag and shows the indicator. The fragment is looked up from the holder when the
 * command runs, not when it is built.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.widget.Toast;

import app.callback2.Command;
import com.belmevex.mytest.R;
import com.facebook.FacebookSdk;

public final class LoadingStateAction implements Command {
    public final int kind;
    public final PracticeFragment.PracticeFragmentLoadingHolder holder;

    public LoadingStateAction(PracticeFragment.PracticeFragmentLoadingHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                PracticeFragment f = this.holder.getOwner();

                f.isLoadingHistory = false;
                f.view_loading.setVisibility(View.GONE);
                Toast.makeText(FacebookSdk.getApplicationContext(), f.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
                return;
            }

            // Any kind other than 0 lands here, so an unknown kind shows the loader.
            default: {
                PracticeFragment f = this.holder.getOwner();

                f.isLoadingHistory = true;
                f.view_loading.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
