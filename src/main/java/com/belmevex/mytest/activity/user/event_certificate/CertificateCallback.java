/*
 * One class serves three roles, chosen by the buttonId given to its constructor. With 0 it is the
 * image-picker result callback registered in onCreate. With 1 or 3 it is the command run after the
 * animated click: 1 submits and 3 skips. With 2 it is the upload response callback. The picker
 * result stores the chosen file on the activity and shows its name. Submit checks the fields,
 * builds a multipart request and sets the activity's uploading flag, which onResponse clears. Both
 * a successful upload and a skip post a SKIP_EVENT_CERTIFICATE account event on the default
 * EventBus.
 */
package com.belmevex.mytest.activity.user.event_certificate;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import api.callback.ResponseCallback;
import app.callback2.Command;

import event.AccountEvent;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class CertificateCallback implements ActivityResultCallback, Command, ResponseCallback {
    // 1 = submit the form; any other value skips the event and closes the screen when executed
    public final int buttonId;
    public final EventGetCertificateActivity activity;

    public CertificateCallback(EventGetCertificateActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The launcher uses the StartActivityForResult contract, so every result arrives as an
        // ActivityResult.
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                Uri selectedImageUri = data.getData();
                // A null path leaves imageFile null, which shows the error toast below and also
                // makes a later submit stop with the missing-image toast.
                String filePath = activity.getFilePathFromUri(selectedImageUri);
                activity.imageFile = (filePath != null) ? new File(filePath) : null;
                if (activity.imageFile != null) {
                    String fileName = null;
                    // Content URIs ask the content resolver for the display name, file URIs use
                    // their last path segment, and any other scheme keeps fileName null.
                    if (selectedImageUri != null && selectedImageUri.getScheme() != null && selectedImageUri.getScheme().equals("content")) {
                        try (Cursor cursor = activity.getContentResolver().query(selectedImageUri, null, null, null, null)) {
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            }
                        }
                    } else if (selectedImageUri != null && selectedImageUri.getScheme() != null && selectedImageUri.getScheme().equals("file")) {
                        fileName = selectedImageUri.getLastPathSegment();
                    }

                    // For example, a content URI whose query returns no rows shows "default.png".
                    // The uploaded part still uses imageFile.getName().
                    if (fileName == null) {
                        fileName = "default.png";
                    }
                    activity.et_certificate.setText(fileName);

                } else {
                    Toast.makeText(activity, activity.something_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void execute() {
        switch (buttonId) {
            case 1:
                final String name = activity.et_name.getText().toString().trim();
                final String email = activity.et_email.getText().toString().trim();
                final String phone = activity.et_phone.getText().toString().trim();
                final String message = activity.et_message.getText().toString().trim();

                // The checks run in order: name, then email, then message. Only the first empty
                // field gets the toast and focus, and phone may be left empty. A name of only
                // spaces trims to empty and counts as missing.
                if(name.isEmpty()) {
                    Toast.makeText(activity, activity.fill_full_the_information, Toast.LENGTH_SHORT).show();
                    activity.et_name.requestFocus();
                } else if (email.isEmpty()) {
                    Toast.makeText(activity, activity.fill_full_the_information, Toast.LENGTH_SHORT).show();
                    activity.et_email.requestFocus();
                } else if (message.isEmpty()) {
                    Toast.makeText(activity, activity.fill_full_the_information, Toast.LENGTH_SHORT).show();
                    activity.et_message.requestFocus();
                } else if (!activity.uploading){
                    // The image is checked only after the text fields pass. Returning here leaves
                    // uploading false, so the user can pick an image and tap again.
                    if (activity.imageFile == null) {
                        Toast.makeText(activity, activity.fill_full_the_image, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Set before the request is sent. Only onResponse resets it.
                    activity.uploading = true;

                    RequestBody nameBody = RequestBody.create(name, MediaType.parse("text/plain"));
                    RequestBody emailBody = RequestBody.create(email, MediaType.parse("text/plain"));
                    RequestBody phoneBody = RequestBody.create(phone, MediaType.parse("text/plain"));
                    RequestBody messageBody = RequestBody.create(message, MediaType.parse("text/plain"));
                    // The subscribe checkbox is sent as the text "1" or "0".
                    RequestBody subscribeBody = RequestBody.create(activity.checkbox_submit.isChecked() ? "1" : "0", MediaType.parse("text/plain"));
                    RequestBody imageBody = RequestBody.create(activity.imageFile, MediaType.parse("image/*"));
                    // The form part is named "certificateImg" and carries the file's own name, not
                    // the name shown in et_certificate.
                    MultipartBody.Part certificateImg = MultipartBody.Part.createFormData("certificateImg", activity.imageFile.getName(), imageBody);

                    // The reply goes to a new instance built with id 2, so it is handled by
                    // onResponse rather than by execute.
                    activity.repository.postCertificate(activity.appHelper.getUserField(0),certificateImg,nameBody,emailBody,phoneBody,messageBody,subscribeBody,null,new CertificateCallback(activity, 2));

                }
                break;
            default:
                EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.SKIP_EVENT_CERTIFICATE));
                activity.finish();
                break;
        }
    }

    @Override
    public void onResponse(Response response) {
        activity.uploading = false;
        // -1 stands in for a null response. The error body is read once, and an IOException leaves
        // it empty.
        int code = response != null ? response.code() : -1;
        String errorBody = "";
        try {
            errorBody = (response != null && response.errorBody() != null) ? response.errorBody().string() : "";
        } catch (IOException ignored) {}
        // Only 201 counts as success. A 200 reply, for example, falls through to the generic error
        // toast unless its error body matches below.
        if(code == 201) {
            EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.SKIP_EVENT_CERTIFICATE));
            Toast.makeText(activity, activity.event_certificate_10, Toast.LENGTH_SHORT).show();
        } else if(errorBody.contains("already exist")) {
            Toast.makeText(activity, activity.event_certificate_9, Toast.LENGTH_SHORT).show();
        } else {
            // For example, a null response shows the something_wrong text followed by " Error -1".
            Toast.makeText(activity, activity.something_wrong + " Error " + code, Toast.LENGTH_SHORT).show();
        }
    }
}
