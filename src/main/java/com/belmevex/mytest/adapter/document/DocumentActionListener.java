/*
 * Handles two unrelated taps through one listener type, chosen by the mode each constructor sets.
 * Mode 0 toggles a document's saved state on its list row; mode 1 submits a survey built from a
 * set of checkboxes. The six shared Object fields hold different things in each mode, and onClick
 * casts them back according to mode, so a field's name does not tell what it holds.
 * DocumentAdapter creates a mode 0 instance for every save icon it binds.
 */
package com.belmevex.mytest.adapter.document;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import app.binding2.DocumentItemBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.SurveyAnswer;
import com.belmevex.mytest.data.SurveyRequest;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentListener;
import com.belmevex.mytest.utils.helper.FeedbackFormResponseHandler;
import com.belmevex.mytest.utils.other.AppSession;

import java.util.ArrayList;
import java.util.HashMap;

public final class DocumentActionListener implements View.OnClickListener {
    /**
     * 0 selects the save toggle; any other value runs the survey branch.
     */
    public final int mode;
    public final Object callbackOrCheckBox;

    /**
     * In mode 0, context holds the row holder, callbackOrCheckBox the listener and document the
     * Document. context1 holds the unsaved drawable, drawableSaved the Context and drawableUnsaved
     * the saved drawable.
     */
    public DocumentActionListener(DocumentAdapter.DocumentViewHolder holder, DocumentListener callback,
                                  Document document, Drawable drawableUnsaved, Context context, Drawable drawableSaved) {
        this.mode = 0;
        this.context = holder;
        this.callbackOrCheckBox = callback;
        this.document = document;
        this.context1 = drawableUnsaved;
        this.drawableSaved = context;
        this.drawableUnsaved = drawableSaved;
    }

    public final Object document;
    public final Object context;

    /**
     * In mode 1, context holds the checkbox list and callbackOrCheckBox the free-text box.
     * document maps each box to an option index, context1 holds the Activity, drawableUnsaved the
     * repository, and drawableSaved the AlertDialog callback.
     */
    public DocumentActionListener(ArrayList holder, AppCompatCheckBox checkBox,
                                  HashMap documentMap, Activity activity,
                                  SwaggerRepository repository, AlertDialog callback) {
        this.mode = 1;
        this.context = holder;
        this.callbackOrCheckBox = checkBox;
        this.document = documentMap;
        this.context1 = activity;
        this.drawableUnsaved = repository;
        this.drawableSaved = callback;
    }

    public final Object drawableSaved;
    public final Object drawableUnsaved;
    public final Object context1;

    @Override
    public final void onClick(View view) {
        Object drawableUnsavedValue = this.drawableUnsaved;
        Object drawableSavedValue = this.drawableSaved;
        Object contextValue = this.context1;
        Object documentValue = this.document;
        Object callbackValue = this.callbackOrCheckBox;
        Object holderValue = this.context;

        switch (mode) {
            case 0:
                int defaultType = DocumentAdapter.DocumentViewHolder.defaultType;
                DocumentAdapter.DocumentViewHolder viewHolder = (DocumentAdapter.DocumentViewHolder) holderValue;
                viewHolder.getClass();
                DocumentListener callback = (DocumentListener) callbackValue;
                // With no listener, the tap changes nothing, not even the icon.
                if (callback != null) {
                    Document document = (Document) documentValue;
                    boolean isSave = document.getIsSave();
                    Context context = (Context) drawableSavedValue;
                    DocumentItemBinding binding = viewHolder.binding;
                    // A saved document becomes unsaved and shows the unsaved drawable tinted
                    // color_text_black_2. An unsaved one becomes saved and shows the saved
                    // drawable tinted color_red_2, the same pairing DocumentAdapter uses at bind
                    // time.
                    if (isSave) {
                        document.setIsSave(false);
                        binding.saveIcon.setImageDrawable((Drawable) contextValue);
                        int color = ContextCompat.getColor(context, R.color.color_text_black_2);
                        binding.saveIcon.setColorFilter(color);
                    } else {
                        document.setIsSave(true);
                        binding.saveIcon.setImageDrawable((Drawable) drawableUnsavedValue);
                        int color = ContextCompat.getColor(context, R.color.color_red_2);
                        binding.saveIcon.setColorFilter(color);
                    }
                    // The listener receives the document after its flag has flipped.
                    callback.onDocumentAction(document);
                }
                return;

            default:
                ArrayList<SurveyAnswer> list = new ArrayList<>();
                // Each box in the list yields one answer, in list order.
                for (AppCompatCheckBox box : (ArrayList<AppCompatCheckBox>) holderValue) {
                    SurveyAnswer answer = new SurveyAnswer();
                    TextView checkBoxView = (AppCompatCheckBox) callbackValue;
                    // This is an identity comparison: only that exact free-text box instance
                    // becomes the "other" answer, carrying its typed text.
                    if (box == checkBoxView) {
                        answer.setAnswer(checkBoxView.getText().toString());
                        answer.setType("other");
                    } else {
                        // Other boxes answer with their map index plus one, so index 0 is sent as
                        // "1" and index 2 as "3". A box missing from the map fails when the null
                        // value is unboxed.
                        answer.setAnswer(String.valueOf(((Integer) ((HashMap) documentValue).get(box)).intValue() + 1));
                        answer.setType("select");
                    }
                    list.add(answer);
                }
                SurveyRequest request = new SurveyRequest();
                request.setAnswers(list);
                Activity activity = (Activity) contextValue;
                // Reads user field 0 from the session preferences and sends it with the request;
                // the response goes to the handler built with the AlertDialog callback.
                String userField = AppSession.getInstance(activity).preferences.getUserField(0);
                FeedbackFormResponseHandler handler = new FeedbackFormResponseHandler(activity, (AlertDialog) drawableSavedValue, 0);
                ((SwaggerRepository) drawableUnsavedValue).createPostPurchaseSurvey(request, userField, null, handler);
        }
    }
}
