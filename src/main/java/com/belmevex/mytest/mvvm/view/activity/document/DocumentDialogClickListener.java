/*
 * A single click listener class serves six unrelated dialog actions, and the kind passed to the
 * constructor chooses which one runs: kind 0 starts a media or PDF download, kind 1 opens a time
 * picker, kinds 2 and 4 run a press animation with a bundled callback, kind 3 shows a certificate
 * or feedback dialog, and any other kind runs optional callbacks and closes a dialog. The four
 * Object fields hold different types for each kind, and onClick casts them inside each case. A
 * caller must therefore pass arguments in the positions that case expects, or the click fails with
 * a ClassCastException. The download branch writes into the view model's saved-document LiveData,
 * which other observers share. The feedback branch wires one list of check boxes into several
 * listeners and the send button.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.MutableLiveData;

import callback.ActionCallback;
import app.callback2.SelectListener;
import app.storage.CommonUtils;
import app.dispatch3.MultiCallback;
import listener.EventListener2;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.document.DocumentActionListener;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.mvvm.viewmodel.DocumentViewModel;
import com.belmevex.mytest.utils.helper.ActionClickListener;
import com.belmevex.mytest.utils.helper.CertificateClickListener;
import com.belmevex.mytest.utils.helper.CheckedChangeDelegate;
import com.belmevex.mytest.utils.helper.ColorPickHandler;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.DismissAction;
import com.belmevex.mytest.utils.helper.SurveyOptionCheckListener;
import com.belmevex.mytest.utils.helper.SurveyPurchaseCheckListener;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.CertificateView;
import com.belmevex.mytest.view.TimePickerDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DocumentDialogClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * These four payload fields are typed Object because their meaning changes with kind. For kind
     * 3, activity holds the AlertDialog to close, view holds the Activity, document holds the
     * ActionCallback and dialog holds the SwaggerRepository.
     */
    public final Object activity;
    public final Object view;
    public final Object document;
    public final Object dialog;

    /**
     * Stores the arguments as given. The only link between their types and kind is the cast each
     * case performs when the view is clicked.
     */
    public DocumentDialogClickListener(Object activity, Object view, Object document, Object dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
        this.document = document;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Copies the fields into locals once, and each case then casts them to the types it needs.
        Object dialogArg = this.dialog;
        Object documentArg = this.document;
        Object viewArg = this.view;
        Object activityArg = this.activity;
        switch (this.kind) {
            // Kind 0: the radio group offers a media download and a PDF download. If neither is
            // checked, getCheckedRadioButtonId returns -1, so no download starts and the dialog is
            // still dismissed at the end.
            case 0: {
                DocumentActivity activity = (DocumentActivity) activityArg;
                RadioGroup radioGroup = (RadioGroup) viewArg;
                Document document = (Document) documentArg;
                Dialog dialog = (Dialog) dialogArg;

                int checkedId = radioGroup.getCheckedRadioButtonId();

                if (checkedId == R.id.rbDownMmedia) {
                    DocumentViewModel viewModel = activity.viewModel;
                    // The flag is set before the list is republished, so code that checks
                    // isDownloading, such as the progress observer, treats this document as in
                    // progress.
                    document.setDownloading(true);
                    MutableLiveData documentList = viewModel.savedDocuments;
                    List list = (List) documentList.getValue();
                    if (list != null) {
                        // Replace the stored entry so observers see the downloading state.
                        for (int i = 0; i < list.size(); i++) {
                            // Matching is by id, so the passed instance replaces whatever object
                            // holds that id, and only the first match is replaced.
                            if (((Document) list.get(i)).getId() == document.getId()) {
                                list.set(i, document);
                                break;
                            }
                        }
                        // Runs on the main thread because this is a click handler, as setValue
                        // requires. It is called even when no id matched, which still notifies
                        // observers with the unchanged list.
                        documentList.setValue(list);
                    }
                    // Starts a new thread with a runnable built from the view model and the
                    // document, and the click returns without waiting for it.
                    new Thread(new com.applovin.impl.adview.q_2(15, viewModel, document)).start();

                } else if (checkedId == R.id.rbDownPdf) {
                    DocumentViewModel viewModel = activity.viewModel;
                    // The translated name is used both as the notification title and as the file
                    // name inside the public Downloads directory.
                    String displayName = document.getNameTranslate();
                    Uri uri = Uri.parse(document.getUrl());

                    android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(uri)
                            .setTitle(displayName)
                            .setDescription(viewModel.context.getString(R.string.downloading_file))
                            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, displayName)
                            .setAllowedOverMetered(true)
                            .setAllowedOverRoaming(true);

                    android.app.DownloadManager downloadManager = (android.app.DownloadManager) viewModel.context.getSystemService(Context.DOWNLOAD_SERVICE);
                    // Any exception thrown by enqueue becomes a short toast with its message
                    // appended to the error text. On success the toast says the download started.
                    try {
                        downloadManager.enqueue(request);
                        Toast.makeText(viewModel.context, viewModel.context.getString(R.string.download_started), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(viewModel.context, viewModel.context.getString(R.string.download_error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                // Reached after either download branch and when nothing was selected, so the
                // dialog always closes.
                dialog.dismiss();
                break;
            }
            // Kind 1: opens a time picker preset from timeArr, where index 0 is the hour and index
            // 1 the minute. The handler is given the same array, text view and string array
            // together with its own kind 2.
            case 1: {
                int[] timeArr = (int[]) viewArg;
                TextView tv = (TextView) documentArg;
                String[] ampm = (String[]) dialogArg;
                ColorPickHandler handler = new ColorPickHandler(timeArr, tv, ampm, 2);
                int hour = timeArr[0];
                int minute = timeArr[1];
                TimePickerDialog timePickerDialog = new TimePickerDialog((Activity) activityArg, handler, hour, minute);
                timePickerDialog.show();
                break;
            }
            // Kind 2: the fields hold a FirebaseAnalytics, an AtomicBoolean, an ActionCallback and
            // a BottomSheetDialog. They are bundled with kind 9 into a MultiCallback, which is
            // handed, with the factor 0.96f, to AnimationHelper.animatePress on the clicked view.
            case 2: {
                AtomicBoolean isPlaying = (AtomicBoolean) viewArg;
                ActionCallback actionCallback = (ActionCallback) documentArg;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogArg;
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) activityArg;
                MultiCallback onClickAction = new MultiCallback(firebaseAnalytics, isPlaying, actionCallback, bottomSheetDialog, 9);
                AnimationHelper.animatePress(v, onClickAction, 0.96f);
                break;
            }
            case 3: {
                // Kind 3 first closes the prompt that was clicked and then opens one of two
                // follow-up dialogs.
                AlertDialog alertDialog = (AlertDialog) activityArg;
                alertDialog.dismiss();
                Activity activity = (Activity) viewArg;
                AppSession appSession = AppSession.getInstance(activity);

                String lang = appSession.preferences.getLocaleCode();
                Calendar cal = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. The certificate dialog
                // is chosen only when the stored locale code is "in" and this value is 3, and
                // every other combination gets the feedback survey.
                int month = cal.get(Calendar.MONTH) + 1;
                if (lang.equals("in") && month == 3) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View layout = inflater.inflate(R.layout.dialog_success, null);
                    ImageView closeImg = layout.findViewById(R.id.close);
                    CertificateView certificateView = layout.findViewById(R.id.certificateView);
                    TextView btnSaveImg = layout.findViewById(R.id.btnSaveImg);
                    TextView btnShare = layout.findViewById(R.id.btnShare);
                    TextView nameCer = certificateView.findViewById(R.id.nameCer);
                    TextView dateCer = certificateView.findViewById(R.id.date_Cer);
                    TextView idCer = certificateView.findViewById(R.id.id_Cer);
                    builder.setView(layout);
                    AlertDialog dialog = builder.create();
                    // A transparent window background leaves only the inflated layout visible. The
                    // same treatment is applied in the survey branch.
                    if (dialog.getWindow() != null) {
                        CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
                    }
                    appSession = AppSession.getInstance(activity);
                    SwaggerRepository swaggerRepository = (SwaggerRepository) dialogArg;
                    // Requests the certificate for the user field at index 0. The reply goes to a
                    // MultiCallback with kind 10 that holds the three certificate text views and
                    // the activity.
                    swaggerRepository.getEventRamadanCertificate(
                            appSession.preferences.getUserField(0),
                            null,
                            new MultiCallback(
                                    nameCer,
                                    dateCer,
                                    idCer,
                                    activity,
                                    10
                            )
                    );
                    closeImg.setOnClickListener(new ActionClickListener(dialog, 6));
                    // Save and share both use CertificateClickListener, with the activity and the
                    // certificate view passed in opposite orders.
                    btnSaveImg.setOnClickListener(new CertificateClickListener(activity, certificateView));
                    btnShare.setOnClickListener(new CertificateClickListener(certificateView, activity));
                    // On dismissal the ActionCallback from the document slot goes to DismissAction
                    // with kind 1. The survey branch passes the same callback with kind 7.
                    dialog.setOnDismissListener(new DismissAction((ActionCallback) documentArg, 1));
                    dialog.show();
                } else {
                    SwaggerRepository swaggerRepository = (SwaggerRepository) dialogArg;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View layout = inflater.inflate(R.layout.dialog_feedback, null);
                    TextView btnSend = layout.findViewById(R.id.btnSend);
                    RelativeLayout rlTop = layout.findViewById(R.id.rlTop);
                    AppCompatCheckBox option1 = layout.findViewById(R.id.option1);
                    AppCompatCheckBox option2 = layout.findViewById(R.id.option2);
                    AppCompatCheckBox option3 = layout.findViewById(R.id.option3);
                    AppCompatCheckBox option4 = layout.findViewById(R.id.option4);
                    AppCompatCheckBox option5 = layout.findViewById(R.id.option5);
                    AppCompatCheckBox option6 = layout.findViewById(R.id.option6);
                    AppCompatCheckBox option7 = layout.findViewById(R.id.option7);
                    AppCompatCheckBox option8 = layout.findViewById(R.id.option8);
                    AppCompatCheckBox option9 = layout.findViewById(R.id.option9);
                    AppCompatCheckBox optionOther = layout.findViewById(R.id.optionOther);
                    // Maps the nine numbered boxes to indices 0 to 8. optionOther is left out of
                    // the map and gets its own listener below.
                    HashMap<AppCompatCheckBox, Integer> optionsMap = new HashMap<>();
                    optionsMap.put(option1, 0);
                    optionsMap.put(option2, 1);
                    optionsMap.put(option3, 2);
                    optionsMap.put(option4, 3);
                    optionsMap.put(option5, 4);
                    optionsMap.put(option6, 5);
                    optionsMap.put(option7, 6);
                    optionsMap.put(option8, 7);
                    optionsMap.put(option9, 8);
                    // A check box holds one checked-change listener at a time, so each of these
                    // ten assignments is later overwritten. Boxes 1 to 9 get the shared delegate
                    // in the loop, and optionOther gets otherChecked.
                    SurveyPurchaseCheckListener option1Listener = new SurveyPurchaseCheckListener(activity, 0);
                    option1.setOnCheckedChangeListener(option1Listener);
                    SurveyPurchaseCheckListener option2Listener = new SurveyPurchaseCheckListener(activity, 1);
                    option2.setOnCheckedChangeListener(option2Listener);
                    SurveyPurchaseCheckListener option3Listener = new SurveyPurchaseCheckListener(activity, 2);
                    option3.setOnCheckedChangeListener(option3Listener);
                    SurveyPurchaseCheckListener option4Listener = new SurveyPurchaseCheckListener(activity, 3);
                    option4.setOnCheckedChangeListener(option4Listener);
                    SurveyPurchaseCheckListener option5Listener = new SurveyPurchaseCheckListener(activity, 4);
                    option5.setOnCheckedChangeListener(option5Listener);
                    SurveyPurchaseCheckListener option6Listener = new SurveyPurchaseCheckListener(activity, 5);
                    option6.setOnCheckedChangeListener(option6Listener);
                    SurveyPurchaseCheckListener option7Listener = new SurveyPurchaseCheckListener(activity, 6);
                    option7.setOnCheckedChangeListener(option7Listener);
                    SurveyPurchaseCheckListener option8Listener = new SurveyPurchaseCheckListener(activity, 7);
                    option8.setOnCheckedChangeListener(option8Listener);
                    SurveyPurchaseCheckListener option9Listener = new SurveyPurchaseCheckListener(activity, 8);
                    option9.setOnCheckedChangeListener(option9Listener);
                    SurveyPurchaseCheckListener otherListener = new SurveyPurchaseCheckListener(activity, 9);
                    optionOther.setOnCheckedChangeListener(otherListener);
                    builder.setView(layout);
                    AlertDialog dialog = builder.create();
                    if (dialog.getWindow() != null) {
                        CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
                    }
                    rlTop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // This list starts empty, and the same instance is given to the delegate, the
                    // Other listener and the send listener, so all three work on one shared list.
                    ArrayList<AppCompatCheckBox> list = new ArrayList();
                    CheckedChangeDelegate checkedChangeDelegate = new CheckedChangeDelegate(list, 0);

                    // The shared delegate replaces the per-option listeners set above.
                    for (AppCompatCheckBox optionBox : optionsMap.keySet()) {
                        optionBox.setOnCheckedChangeListener(checkedChangeDelegate);
                    }

                    SurveyOptionCheckListener otherChecked = new SurveyOptionCheckListener(list, optionOther, activity);
                    optionOther.setOnCheckedChangeListener(otherChecked);
                    // The send listener receives everything the survey built above: the shared
                    // list, the Other box, the index map, the activity, the repository and the
                    // dialog itself.
                    DocumentActionListener sendClickListener = new DocumentActionListener(list, optionOther, optionsMap, activity, swaggerRepository, dialog);
                    btnSend.setOnClickListener(sendClickListener);
                    dialog.setOnDismissListener(new DismissAction((ActionCallback) documentArg, 7));
                    dialog.show();
                }
                break;
            }
            // Kind 4: the fields hold an EditText, an Activity, a SelectListener and an
            // AlertDialog. They are bundled with kind 13 into a MultiCallback for the same 0.96f
            // press animation used by kind 2.
            case 4: {
                EditText editTextSearch = (EditText) activityArg;
                SelectListener selectListener = (SelectListener) documentArg;
                AlertDialog alertDialog = (AlertDialog) dialogArg;
                Activity mainActivity = (Activity) viewArg;
                MultiCallback onClickAction2 = new MultiCallback(editTextSearch, mainActivity, selectListener, alertDialog, 13);
                AnimationHelper.animatePress(v, onClickAction2, 0.96f);
                break;
            }
            // Any other kind: activity may hold an ActionCallback and view may hold an
            // EventListener2, and either may be null. Each non-null one runs, the callback first,
            // then a reward dialog shown on the Activity stored in the document slot.
            default: {
                ActionCallback callback = (ActionCallback) activityArg;
                EventListener2 listener = (EventListener2) viewArg;
                if (callback != null) {
                    callback.execute();
                }

                if (listener != null) {
                    DialogHelper.showRewardDialog((Activity) documentArg, listener);
                }

                // The dialog is dismissed last in every path of this case, so the dialog slot must
                // not be null.
                AlertDialog dialog = (AlertDialog) dialogArg;
                dialog.dismiss();
            }
        }

    }
}
