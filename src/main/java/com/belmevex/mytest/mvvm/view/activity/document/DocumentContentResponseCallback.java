package com.belmevex.mytest.mvvm.view.activity.document;

import com.belmevex.mytest.mvvm.model.DocumentByIdResponse;
import com.belmevex.mytest.mvvm.viewmodel.DocumentContentViewModel;

import api.callback.ResponseCallback;

import retrofit2.Response;

/**
 * Answer of the document-by-id request of DocumentContentActivity (kind 23): the document in the
 * body goes to the view model's contentData, which DocumentObserver kind 2 shows. A failed
 * request or an empty body leaves the screen as it is.
 */
public final class DocumentContentResponseCallback implements ResponseCallback {
    public final DocumentContentViewModel viewModel;
    public final int kind;

    public DocumentContentResponseCallback(DocumentContentViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResponse(Response response) {
        if (response == null || !response.isSuccessful() || !(response.body() instanceof DocumentByIdResponse)) {
            return;
        }
        DocumentByIdResponse body = (DocumentByIdResponse) response.body();
        if (body.getData() != null) {
            viewModel.contentData.postValue(body.getData());
        }
    }
}
