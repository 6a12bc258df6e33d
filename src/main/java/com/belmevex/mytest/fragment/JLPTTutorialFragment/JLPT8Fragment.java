/*
 * Shows one tutorial page whose start card, when tapped, runs the finish callback given to
 * newInstance. The callback is kept only in a field, not in the arguments bundle.
 */
package com.belmevex.mytest.fragment.JLPTTutorialFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.VoidCallback;

public class JLPT8Fragment extends BaseFragment {
    private VoidCallback finishListener;

    public static JLPT8Fragment newInstance(VoidCallback finishListener){
        JLPT8Fragment frag = new JLPT8Fragment();
        frag.setListener(finishListener);
        return frag;
    }

    void setListener(VoidCallback finishListener){
        this.finishListener = finishListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_item_jlpt_8, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CardView btn_start = view.findViewById(R.id.btn_start);
        if(getActivity() != null){
            // The green background is applied only while the fragment is attached, because its
            // resources come from getActivity().
            btn_start.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button_green_12));
        }
        btn_start.setOnClickListener(view1 -> {
            // Tapping does nothing when no callback was supplied.
            if(finishListener != null)finishListener.execute();
        });
    }
}
