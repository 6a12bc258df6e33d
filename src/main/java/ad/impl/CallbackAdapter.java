package ad.impl;

import api.callback.ResponseCallback;
import app.callback2.SelectListener;
import app.callback2.TheoryListener;

import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.model.DocumentResponse;
import com.belmevex.mytest.mvvm.model.Suggest;
import com.belmevex.mytest.mvvm.viewmodel.DocumentViewModel;
import com.belmevex.mytest.mvvm.viewmodel.ExplainSkillsViewModel;
import com.belmevex.mytest.mvvm.viewmodel.SuggestDocumentViewModel;
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber;

import java.util.List;

import callback.ActionCallback;
import payment.BoxType;
import retrofit2.Response;

/**
 * One callback object for several owners; kind says which, and callback is that owner.
 * 4: ItemOtherAccountNumber, told which payment box the user picked;
 * 22: LearningProgressActivity, held for its CalendarDialog, which reads callback back;
 * 24: DocumentViewModel, given one page of documents;
 * 25: ExplainSkillsViewModel, given the tip-solving exams;
 * 27: SuggestDocumentViewModel, given the suggested documents;
 * 29: the ActionCallback a process sync runs once the server has answered.
 */
public final class CallbackAdapter implements ResponseCallback, SelectListener, TheoryListener {
    public final int kind;
    public final Object callback;

    public CallbackAdapter(Object callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /** The reply to a repository request (kinds 24, 25 and 27). */
    @Override
    public final void onResponse(Response response) {
        Object body = response != null && response.isSuccessful() ? response.body() : null;
        switch (kind) {
            case 24: {
                DocumentViewModel viewModel = (DocumentViewModel) callback;
                List<Document> documents = body != null ? ((DocumentResponse) body).getData() : null;
                if (documents != null) {
                    viewModel.markSavedDocuments(documents);
                }
                // A null list makes the screen fall back to the offline documents.
                viewModel.savedDocuments.postValue(documents);
                return;
            }
            case 25: {
                ExplainSkillsViewModel viewModel = (ExplainSkillsViewModel) callback;
                // The observer reads the whole response and skips a null one.
                viewModel.examLiveData.postValue(body);
                return;
            }
            case 27: {
                SuggestDocumentViewModel viewModel = (SuggestDocumentViewModel) callback;
                List<Suggest.Data> results = body != null ? ((Suggest) body).getData() : null;
                viewModel.suggestResults.postValue(results);
                return;
            }
            default:
        }
    }

    /** The server's answer to a process sync (kind 29): the waiting action goes on either way. */
    @Override
    public final void onSelect(String value) {
        if (kind == 29) {
            ActionCallback action = (ActionCallback) callback;
            if (action != null) {
                action.execute();
            }
        }
    }

    /** A payment box was picked (kind 4). */
    @Override
    public final void onTheory(BoxType boxType) {
        if (kind == 4) {
            ItemOtherAccountNumber.applyBoxPayment((ItemOtherAccountNumber) callback, boxType);
        }
    }
}
