/*
 * Runnable that acts on a DocumentViewModel according to kind. Kind 0 re-sets savedDocuments to
 * its current value, which notifies observers again without changing the list. Any other kind
 * shows a short toast with the can_not_delete_this_document string, using the view model's
 * context.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.R;

public final class DocumentCallback implements Runnable {
    public final int kind;
    public final DocumentViewModel viewModel;

    public DocumentCallback(DocumentViewModel documentViewModel, int kind) {
        this.kind = kind;
        this.viewModel = documentViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MutableLiveData documents = this.viewModel.savedDocuments;
                // setValue needs the main thread, so this runnable must be posted there.
                documents.setValue(documents.getValue());
                return;
            default:
                Toast.makeText(this.viewModel.context, R.string.can_not_delete_this_document, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
