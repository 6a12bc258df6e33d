package com.belmevex.mytest.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog that shows the result of a set of reviewed questions. Its confirm and close buttons
 * are handled by PracticeExamSplitComponent (confirm also finishes the host screen), which needs
 * nothing of it beyond dismiss() and getActivity().
 */
public class DialogResultQuestionFragment extends DialogFragment {
}
