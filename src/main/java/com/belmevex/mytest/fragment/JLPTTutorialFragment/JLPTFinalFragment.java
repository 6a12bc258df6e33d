package com.belmevex.mytest.fragment.JLPTTutorialFragment;

import android.os.Bundle;
import android.view.View;

import app.callback2.Command;

/**
 * Last page of the JLPT tutorial in JLPTTutorialActivity: the page of JLPT8Fragment, whose start
 * button runs the activity's navigationTask.
 */
public class JLPTFinalFragment extends JLPT8Fragment {
    /** Set by the activity before the page is shown; a missing task leaves the button idle. */
    public Command navigationTask;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setListener(() -> {
            if (navigationTask != null) navigationTask.execute();
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
