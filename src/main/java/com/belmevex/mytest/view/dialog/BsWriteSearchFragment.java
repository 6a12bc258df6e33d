/*
 * Provides handwriting search in a bottom sheet: the user draws on a HandWriteCanvasView with
 * clear, undo, search and close buttons, and a horizontal list shows candidate words. The host
 * supplies resultCallback, searchCallback and dismissCallback, while writeCallback links the
 * canvas back to this fragment. Search and the keyboard button both dismiss the sheet, and
 * onDismiss then notifies dismissCallback.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.adapter.dict.AdapterWriteDict;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.handle_write.HandWriteCanvasView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class BsWriteSearchFragment extends BottomSheetDialogFragment {
    @BindView
    CardView view_container;
    @BindView
    AppBarLayout app_bar;
    @BindView
    ImageView btn_close, btn_key_koard;
    @BindView
    LinearLayout linear_clear, linear_undo, linear_search;
    @BindView
    HandWriteCanvasView handle_write;
    @BindView
    RecyclerView rv_word;
    public AdapterWriteDict adapter;
    /**
     * Read only once, when onViewCreated hands it to the adapter, so it must be assigned before
     * the view is created. A later assignment does not reach the list.
     */
    public DictActionHandler resultCallback;
    /**
     * Called without a null check when search is tapped, so the host must set it before the sheet
     * is used.
     */
    public DictActionHandler searchCallback;
    /**
     * Null by default; onDestroy disposes it only when it has been assigned.
     */
    public CompositeDisposable disposable = null;
    public DictActionHandler dismissCallback;
    /**
     * Built with this fragment at construction and registered on the canvas in onViewCreated.
     */
    public final WriteSearchCallback writeCallback = new WriteSearchCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 15));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_bs_write_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle SavedInstanceState) {
        super.onViewCreated(view, SavedInstanceState);
        ButterKnife.bind(this, view);
        view_container.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(getContext(), R.color.transparent),
                new float[]{30f, 30f, 30f, 30f, 0f, 0f, 0f, 0f}));
        app_bar.setBackground(getResources().getDrawable(R.drawable.appbar_transparent_gradient_primary_color));
        btn_close.setOnClickListener(view1 -> dismiss());
        linear_clear.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#fa5353", 3));
        linear_undo.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#737373", 3));
        linear_search.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#48BCAA", 3));
        linear_clear.setOnClickListener(view1 -> handle_write.earse());
        linear_undo.setOnClickListener(view1 -> handle_write.undo());
        // The dismiss is requested first, and searchCallback then receives index 0.
        linear_search.setOnClickListener(view1 -> { dismiss(); searchCallback.onIndexChange(0); });
        btn_key_koard.setOnClickListener(view1 -> dismiss());
        handle_write.setWriteCVCallback(writeCallback);
        // Horizontal and not reversed, so candidates run left to right in a single row.
        rv_word.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_word.setHasFixedSize(true);
        // The list starts empty, and the adapter holds this same list; taps on its entries go to
        // resultCallback.
        ArrayList items = new ArrayList<>();
        AdapterWriteDict writeAdapter = new AdapterWriteDict();
        writeAdapter.items = items;
        writeAdapter.listener = resultCallback;
        adapter = writeAdapter;
        rv_word.setAdapter(writeAdapter);
    }

    @Override
    public void onDestroy() {
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Notifies the host before the base class finishes dismissal; null is allowed.
        if (dismissCallback != null) dismissCallback.execute();
        super.onDismiss(dialog);
    }
}
