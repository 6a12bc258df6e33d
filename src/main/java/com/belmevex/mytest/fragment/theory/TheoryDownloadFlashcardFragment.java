package com.belmevex.mytest.fragment.theory;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Download page of the flashcard data: FlashcardUpdateRunnable writes the unzip percent into its
 * label (the "unzipping" text, two spaces, the percent) and its progress bar.
 */
public class TheoryDownloadFlashcardFragment extends Fragment {
    public String unzipping;
    public TextView tv_flashcard_downloaded;
    public ProgressBar progressBar;
}
