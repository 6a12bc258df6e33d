/*
 * Shows a bottom sheet listing the dictionary search history. onViewCreated binds the views, sets
 * the same backgrounds as the theory download sheet and wires the close button. It then fills a
 * vertical RecyclerView with the history list stored in the app's preferences, through an
 * AdapterHistoryDict whose items, context and callback are set before it is attached. The callback
 * wraps this fragment. dismissCallback runs on each dismissal, before the superclass handles it.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.adapter.dict.AdapterHistoryDict;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class BsHistoryDictFragment extends BottomSheetDialogFragment {
    @BindView
    RecyclerView rv_history;
    @BindView
    AppBarLayout app_bar;
    @BindView
    ImageView btn_close;
    @BindView
    CardView view_container;

    public DictActionHandler dismissCallback;
    public DictActionHandler selectCallback;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public BsHistoryDictFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bs_history_dict, container, false);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        if (this.dismissCallback != null) {
            this.dismissCallback.execute();
        }

        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        view_container.setBackground(getResources().getDrawable(R.drawable.bs_download_theory_bg));
        app_bar.setBackground(getResources().getDrawable(R.drawable.bs_download_theory_bg_2));

        // The close button's listener gets this fragment and the value 2.
        btn_close.setOnClickListener(new DialogClickListener(this, 2));

        PreferenceHelper pre = AppSession.getInstance(getContext()).preferences;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the list in normal rather
        // than reversed order.
        rv_history.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so it
        // can skip measuring itself again on adapter updates.
        rv_history.setHasFixedSize(true);
        ArrayList list = pre.getListHistoryDict();
        Context context = getContext();
        HistoryDictCallback callback = new HistoryDictCallback(this);
        AdapterHistoryDict adapter = new AdapterHistoryDict();
        // The adapter's fields are assigned before setAdapter, so its items, context and callback
        // are in place before the first row is bound.
        adapter.items = list;
        adapter.context = context;
        adapter.callback = callback;
        rv_history.setAdapter(adapter);
    }
}
