/*
 * Applies the option chosen in the sort sheet. When the adapter's position is in range, it stores
 * that position and label on the activity and reloads documents, and the "all" label reloads
 * without a category. An out-of-range position changes nothing, and the sheet closes in either
 * case.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.document.StringListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class SortOptionClickListener implements View.OnClickListener {
    public final DocumentActivity activity;
    public final BottomSheetDialog bottomSheet;
    public final StringListAdapter adapter;

    public SortOptionClickListener(DocumentActivity activity, StringListAdapter adapter, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.adapter = adapter;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        String selectedOption = (adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.items.size()) ? (String) adapter.items.get(adapter.selectedPosition) : null;
        if (selectedOption != null) {
            activity.selectedPosition = adapter.selectedPosition;
            activity.binding.tvCategory.setText(selectedOption);
            activity.title = selectedOption;

            String selectedName = (adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.items.size()) ? (String) adapter.items.get(adapter.selectedPosition) : null;

            // Compared with the same string resource the menu inserted at position 0. Choosing
            // position 2 in [all, A, B] passes "B" as the first loadDocuments argument, while
            // position 0 passes four nulls.
            if (selectedName.equals(activity.getString(R.string.all_document))) {
                activity.viewModel.loadDocuments(null, null, null, null);
            } else {
                activity.viewModel.loadDocuments(selectedOption, null, null, null);
            }
        }
        bottomSheet.dismiss();
    }
}
