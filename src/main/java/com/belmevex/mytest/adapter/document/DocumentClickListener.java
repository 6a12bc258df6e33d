/*
 * Forwards a button tap on a document row to a DocumentListener, passing the row's Document.
 * DocumentAdapter creates one instance for the detail button (mode 0) and one for the open button
 * (mode 1).
 */
package com.belmevex.mytest.adapter.document;

import android.view.View;

import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentListener;

public final class DocumentClickListener implements View.OnClickListener {
    public final int mode;
    public final DocumentListener callback;
    public final Document document;

    public DocumentClickListener(DocumentListener callback, Document document, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.document = document;
    }

    @Override
    public final void onClick(View view) {
        DocumentListener callback = this.callback;
        Document document = this.document;
        // Both branches make the same call, so the mode does not change which listener method
        // runs; callback must be non-null when the tap arrives.
        switch (mode) {
            case 0:
                int defaultType = DocumentAdapter.DocumentViewHolder.defaultType;
                callback.onDocumentAction(document);
                return;
            default:
                int defaultType1 = DocumentAdapter.DocumentViewHolder.defaultType;
                callback.onDocumentAction(document);
                return;
        }
    }
}
