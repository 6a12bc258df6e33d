/*
 * Routes LiveData updates from the zip download view model into the download fragment's views. A
 * single observer class covers three streams, and the kind set at construction picks which one.
 * The fragment registers kind 0 on network status, kind 1 on download state and kind 2 on the
 * unzip result. Each branch of onChanged casts its value to the type that stream carries, so
 * pairing a kind with the wrong stream throws ClassCastException.
 */
package com.belmevex.mytest.fragment.theory;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.applovin.impl.adview.q_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.enums.EnumNetwork;
import com.belmevex.mytest.mvvm.viewmodel.ZipDownloadViewModel;

import app.callback2.Command;

public final class DownloadStateObserver implements Observer {
    /**
     * Compared only against 0 and 1 in onChanged; every other value takes the progress branch.
     */
    public final int kind;
    public final TheoryDownloadFragment fragment;

    public DownloadStateObserver(TheoryDownloadFragment f, int k) {
        this.kind = k;
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: // onViewCreated: network status observer
                EnumNetwork.NetworkStatus status = (EnumNetwork.NetworkStatus) t;
                TheoryDownloadFragment fragment = this.fragment;
                // Any network status other than ERROR is ignored here.
                if (status == EnumNetwork.NetworkStatus.ERROR) fragment.showError();
                break;

            case 1: // onViewCreated: download state observer
                ZipDownloadViewModel.DownloadState state = (ZipDownloadViewModel.DownloadState) t;
                TheoryDownloadFragment fragment2 = this.fragment;
                // PREPARE reveals the size, status and progress rows and sets the wait message
                // before any percentage is known.
                if (state == ZipDownloadViewModel.DownloadState.PREPARE) {
                    String text = fragment2.getString(R.string.please_wait);
                    fragment2.binding.tvSize.setVisibility(View.VISIBLE);
                    fragment2.binding.tvStatus.setVisibility(View.VISIBLE);
                    fragment2.binding.tvStatus.setText(text);
                    fragment2.binding.layoutProgress.setVisibility(View.VISIBLE);
                } else if (state == ZipDownloadViewModel.DownloadState.PREPARE_UNZIP) {
                    fragment2.binding.layoutProgress.setVisibility(View.VISIBLE);
                    // The same progress bar that showed the download is reused for unzipping, so
                    // it is reset to 0 first.
                    fragment2.binding.progressBar.setProgress(0);
                    fragment2.binding.tvStatus.setVisibility(View.VISIBLE);
                    fragment2.binding.tvStatus.setText(fragment2.getText(R.string.unzipping));
                } else if (state == ZipDownloadViewModel.DownloadState.ERROR) {
                    fragment2.showError();
                } else if (state == ZipDownloadViewModel.DownloadState.CONTENT) {
                    // isAdded guards getString, which needs an attached context. The
                    // onContentReady command runs only if one was passed to newInstance.
                    if (fragment2.isAdded()) {
                        fragment2.binding.tvTitle.setText(fragment2.getString(R.string.check_connect));
                        fragment2.binding.tvHint.setVisibility(View.GONE);
                        Command cmd = fragment2.onContentReady;
                        if (cmd != null) cmd.execute();
                    }
                }
                break;

            default: // progress observer -> update UI on main thread
                // Expects an Integer percentage. The work is posted with runOnUiThread so the
                // views are touched on the main thread, and it is skipped when the fragment is
                // detached or has no activity.
                Integer percent = (Integer) t;
                Fragment f = this.fragment;
                if (f.isAdded() && f.getActivity() != null) {
                    f.getActivity().runOnUiThread(new q_2(13, f, percent));
                }
                break;
        }
    }
}
