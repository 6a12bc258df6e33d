package handlers;

import com.belmevex.mytest.adapter.document.FilterAdapter;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback2.IndexChangeListener;

/**
 * Receives the row picked in a sheet; kind 17 is the document screen's filter sheet (rows: all,
 * reading, favourite, newest, oldest). Without premium only row 0 is taken: any other row opens the
 * premium dialog instead.
 */
public final class CallbackDispatcher implements IndexChangeListener {

    public final Object target;
    public final Object dialog;
    public final Object adapter;
    public final int kind;

    public CallbackDispatcher(Object target, Object dialog, Object adapter, int kind) {
        this.target = target;
        this.dialog = dialog;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onIndexChange(int index) {
        DocumentActivity activity = (DocumentActivity) target;
        FilterAdapter filterAdapter = (FilterAdapter) adapter;
        ((BottomSheetDialog) dialog).dismiss();
        if (index != 0 && !activity.appHelper.hasPremium()) {
            activity.showPremiumDialog("filter_document_click", null);
            return;
        }
        filterAdapter.selectedPosition = index;
        filterAdapter.notifyDataSetChanged();
        // documentCount holds the filter row the sheet opens with next time.
        activity.documentCount = index;
        List<Document> all = activity.documents;
        if (all == null || activity.adapter == null) {
            return;
        }
        List<Document> shown = new ArrayList<>();
        for (Document document : all) {
            if (index == 1 && (document.getProcess() == null || document.getProcess() <= 0)) {
                continue;
            }
            if (index == 2 && !document.getIsSave()) {
                continue;
            }
            shown.add(document);
        }
        if (index == 3 || index == 4) {
            // updatedAt is an ISO date text, so text order is date order; a missing date sorts first.
            Collections.sort(shown, (a, b) -> {
                String left = a.getUpdatedAt() == null ? "" : a.getUpdatedAt();
                String right = b.getUpdatedAt() == null ? "" : b.getUpdatedAt();
                return index == 3 ? right.compareTo(left) : left.compareTo(right);
            });
        }
        activity.adapter.items = shown;
        activity.adapter.notifyDataSetChanged();
    }
}
