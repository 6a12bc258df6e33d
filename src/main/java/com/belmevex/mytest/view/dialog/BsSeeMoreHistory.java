/*
 * Bottom sheet that lists the stored history entries of one kind in a vertical RecyclerView. The
 * host MainActivity is captured in onAttach and cleared in onDetach. onViewCreated needs both that
 * activity and the arguments bundle to be present. The bundle's TYPE_HISTORY value picks exam
 * history (3) or practice history (1), and the chosen list is handed to a HistoryAdapter. show
 * places the sheet on the back stack.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.DataListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.adapter.other.HistoryAdapter;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class BsSeeMoreHistory extends BottomSheetDialogFragment {

    /**
     * Non-null only between onAttach and onDetach, and only when the host is a MainActivity.
     */
    public MainActivity mainActivity;

    @BindView
    RelativeLayout view_container;

    @BindView
    RelativeLayout relative_top;

    @BindView
    ImageView ic_cancel;

    @BindView
    RecyclerView rv_recently;

    public DataListener dataStore;
    public MainActivityCallback2 activityRouter;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves mainActivity null, so onViewCreated returns before filling the
        // list.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        // The show listener is attached to the dialog that the superclass creates, so the default
        // bottom sheet dialog stays in use.
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(this, 12));
        return bottomSheetDialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bs_see_more_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Adding the transaction to the back stack lets a back press pop the sheet.
        // show(transaction, tag) then commits it.
        transaction.addToBackStack(null);
        show(transaction, tag);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments or no MainActivity, the sheet stays empty and ic_cancel gets no click
        // listener.
        if (bundle == null || mainActivity == null) return;
        // getInt returns 0 when TYPE_HISTORY is absent, so the list stays empty in that case.
        int type = bundle.getInt("TYPE_HISTORY");
        ic_cancel.setOnClickListener(new DialogClickListener(this, 6));
        PreferenceHelper settings = AppSession.getInstance(mainActivity).preferences;

        view_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.custom_drawable_rectangle_top_16dp_white));
        relative_top.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.custom_drawable_rectangle_top_half));

        // Starts empty, so any type other than 3 or 1, or a null or empty stored list, gives an
        // adapter with zero rows.
        ArrayList getHistoryModel = new ArrayList<>();
        if (type == 3) {
            // Signed-in users are keyed by getUserField(1) and others by the Android id. The level
            // is passed as text, so level 2 becomes "2".
            ArrayList historyExamV2 = settings.getHistoryExamV2(settings.getSignin() > 0 ? settings.getUserField(1) : settings.getAndroidId(), String.valueOf(settings.getLevel()));
            if (historyExamV2 != null && !historyExamV2.isEmpty()) {
                getHistoryModel.addAll(historyExamV2);
            }

        } else if (type == 1) {
            ArrayList historyPracticeV2 = settings.getHistoryPracticeV2(settings.getSignin() > 0 ? settings.getUserField(1) : settings.getAndroidId(), String.valueOf(settings.getLevel()));
            if (historyPracticeV2 != null && !historyPracticeV2.isEmpty()) {
                getHistoryModel.addAll(historyPracticeV2);
            }
        }
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size.
        // Turning off nested scrolling keeps it out of the parent's nested scroll handling.
        rv_recently.setHasFixedSize(true);
        rv_recently.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_recently.setLayoutManager(linearLayoutManager);

        // Two separate SeeMoreHistoryListener instances go to the adapter, along with the current
        // premium flag read from the preferences.
        HistoryAdapter recentlyAdapter = new HistoryAdapter(mainActivity, getHistoryModel, false, new SeeMoreHistoryListener(this), null, settings.hasPremium(), new SeeMoreHistoryListener(this));
        rv_recently.setAdapter(recentlyAdapter);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the fragment from holding the activity after detach.
        mainActivity = null;
    }
}
