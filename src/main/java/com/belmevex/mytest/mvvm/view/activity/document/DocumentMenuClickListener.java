/*
 * Handles clicks on the document list screen, and kind picks the action: a category sort sheet,
 * finishing the activity, a permission-request dialog, or a filter sheet. Both sheets read state
 * from the DocumentActivity, such as its view model, selected position, document count and helper.
 * The state they change lives on that activity, so it outlasts each listener instance.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import handlers.CallbackDispatcher;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.document.FilterAdapter;
import com.belmevex.mytest.adapter.document.StringListAdapter;
import com.belmevex.mytest.mvvm.model.FilterDocument;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

public final class DocumentMenuClickListener implements View.OnClickListener {
    /**
     * 0 opens the sort sheet, 1 finishes the activity, 2 shows the permission dialog, and any
     * other value opens the filter sheet.
     */
    public final int kind;
    public final DocumentActivity activity;

    public DocumentMenuClickListener(DocumentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DocumentActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_sort_documents, null);

                TextView btnCancel = view.findViewById(R.id.btnCancel);
                TextView btnAccept = view.findViewById(R.id.btnAccept);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

                // Copies the category array, so inserting the "all" label at index 0 leaves the
                // view model's array untouched. Positions shift by one: categories [A, B] become
                // [all, A, B], and B sits at 2.
                ArrayList<String> options = new ArrayList<>(Arrays.asList(activity.viewModel.categories));
                options.add(0, activity.getString(R.string.all_document));

                // The adapter starts at the activity's stored position, which uses the same
                // shifted numbering. SortOptionClickListener writes that position back, so
                // reopening starts from the last accepted choice.
                StringListAdapter adapter = new StringListAdapter(activity.selectedPosition, options);

                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);

                btnCancel.setOnClickListener(new DismissClickListener(bottomSheetDialog));
                // Accept hands the adapter and the sheet to SortOptionClickListener, which applies
                // the choice and dismisses the sheet.
                btnAccept.setOnClickListener(new SortOptionClickListener(activity, adapter, bottomSheetDialog));

                // getParent returns a container only after setContentView has attached the view,
                // so the background change on the next line must come after this call. Clearing
                // that container's color lets the layout's own background show.
                bottomSheetDialog.setContentView(view);
                ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
                bottomSheetDialog.show();
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                Dialog dialog = new Dialog(activity);
                // The feature has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_request_permissions);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The window is as wide as the screen and as tall as its content, over a
                    // transparent background.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                break;
            default:
                BottomSheetDialog filterSheet = new BottomSheetDialog(activity);
                View filterView = LayoutInflater.from(activity).inflate(R.layout.layout_filter_documents, null);
                RecyclerView filterRecycler = filterView.findViewById(R.id.rvFilter);
                // Five fixed entries, each a label and an icon, in a fixed order. The adapter also
                // receives the activity's document count and helper.
                ArrayList list = new ArrayList<>();
                list.add(new FilterDocument("Tất cả", R.drawable.ic_doc));
                list.add(new FilterDocument("Đang đọc", R.drawable.ic_reading));
                list.add(new FilterDocument("Yêu thích", R.drawable.ic_star_off));
                list.add(new FilterDocument("Mới nhất", R.drawable.ic_sort_date_descending));
                list.add(new FilterDocument("Cũ nhất", R.drawable.ic_sort_date_ascending));
                FilterAdapter filterAdapter = new FilterAdapter(list, activity.documentCount, activity.appHelper);
                filterRecycler.setLayoutManager(new LinearLayoutManager(activity));
                filterRecycler.setAdapter(filterAdapter);

                // The dispatcher, built with kind 17 from the activity, sheet and adapter, becomes
                // the adapter's filter listener, so choices made in the list are routed through
                // it.
                CallbackDispatcher callback = new CallbackDispatcher(activity, filterSheet, filterAdapter, 17);
                filterAdapter.filterListener = callback;

                filterSheet.setContentView(filterView);
                ((View) filterView.getParent()).setBackgroundColor(Color.TRANSPARENT);
                filterSheet.show();
        }

    }
}
