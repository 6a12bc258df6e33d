package com.belmevex.mytest.fragment.theory;

import android.view.View;

/**
 * Download button of TheoryDownloadFragment (kind 3): hides the button, the back link and the
 * hint while the data downloads (showError brings them back) and starts the download, whose
 * progress goes to the fragment's progressListener.
 */
final class LevelActivityBase implements View.OnClickListener {
    public final TheoryDownloadFragment fragment;
    public final int kind;

    public LevelActivityBase(TheoryDownloadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (!fragment.isAdded()) return;
        fragment.binding.btnDownload.setVisibility(View.GONE);
        fragment.binding.tvBack.setVisibility(View.GONE);
        fragment.binding.tvHint.setVisibility(View.GONE);
        fragment.viewModel.download(fragment.progressListener);
    }
}
