package com.belmevex.mytest.fragment.JLPTTutorialFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseFragment;

/**
 * Page 3 of the tutorial in JLPTTutorialActivity: a page that only shows its layout (the
 * pages before JLPT8Fragment's start button).
 */
public class JLPT3Fragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item_jlpt_3, container, false);
    }
}
