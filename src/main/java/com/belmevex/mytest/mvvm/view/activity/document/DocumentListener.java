package com.belmevex.mytest.mvvm.view.activity.document;

import com.belmevex.mytest.mvvm.model.Document;

/**
 * What a document row reports to its screen: DocumentAdapter holds one listener for opening the
 * detail, one for the save toggle and one for the row's other action, and each hands over the
 * document it was bound to.
 */
public interface DocumentListener {
    void onDocumentAction(Document document);
}
