/*
 * Handles every asynchronous step of the scan flow, and each step creates a fresh instance bound
 * to the same activity. onSuccess receives the scanner's intent sender and launches it.
 * onActivityResult takes the first scanned image, copies it into the cache directory and uploads
 * it with level and skill as a multipart part named file. onResponse hands a 200 body back to the
 * caller or shows the error. onFailure and onCanceled close the screen.
 */
package com.belmevex.mytest.mvvm.view.activity.search_exam;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.content.FileProvider;

import api.callback.ResponseCallback;
import com.belmevex.mytest.utils.rest_api.other.EventApiClient;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Nhận kết quả quét tài liệu, gửi ảnh phiếu lên máy chủ qua Retrofit.
 */
public final class DocumentScanCallback implements ActivityResultCallback, OnSuccessListener, OnFailureListener, OnCanceledListener, ResponseCallback {
    public final AnswerSheetActivity activity;

    public DocumentScanCallback(AnswerSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        AnswerSheetActivity answerSheetActivity = this.activity;
        if (activityResult.getResultCode() == 0) {
            answerSheetActivity.scannerLauncher.unregister();
            answerSheetActivity.finish();
        }
        Intent intent = activityResult.getData();
        GmsDocumentScanningResult scanResult = intent == null ? null : (GmsDocumentScanningResult) intent.getParcelableExtra("extra_scanning_result");
        int resultCode = activityResult.getResultCode();
        // RESULT_OK (-1) with no scanning-result extra still takes this branch. Its code is -1,
        // not 0, so it shows "Error code -1". RESULT_CANCELED (0) returns without text.
        if (resultCode != -1 || scanResult == null) {
            if (resultCode != 0) {
                this.activity.binding.textView.setText("Error code " + resultCode);
                return;
            }
            return;
        }

        if (scanResult.a() == null || scanResult.a().isEmpty()) {
            this.activity.binding.textView.setText("No image data");
            return;
        }

        // Only the first entry of a() is used, even when more are present.
        Uri fileUri = scanResult.a().get(0).a();
        File originalFile = fileUri.getPath() != null ? new File(fileUri.getPath()) : null;

        Uri uri = null;
        if (originalFile != null) {
            // The authority is the package name plus .fileprovider, and it must match a provider
            // declared for the app. The file can then be opened through the content resolver.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", originalFile);
        }

        // Chép ảnh đã quét vào bộ nhớ đệm để tải lên
        File fileToUpload = null;
        if (uri != null) {
            try {
                java.io.InputStream is = activity.getContentResolver().openInputStream(uri);
                if (is != null) {
                    // Every scan copies to the same cache file name, so each one replaces the
                    // previous upload file.
                    fileToUpload = new File(activity.getCacheDir(), "upload.PNG");
                    java.io.OutputStream os = new java.io.FileOutputStream(fileToUpload);
                    byte[] buffer = new byte[1024];
                    int read;
                    // Copies in 1024-byte chunks until read reports the end of the stream.
                    while ((read = is.read(buffer)) > 0) {
                        os.write(buffer, 0, read);
                    }
                    os.flush();
                    os.close();
                    is.close();
                }
            } catch (Exception e) {
                // When the copy fails, nothing is uploaded. The card becomes visible with the
                // message, so tapping it can start another scan.
                fileToUpload = null;
                this.activity.binding.cardView.setVisibility(View.VISIBLE);
                this.activity.binding.textView.setText("Error " + e.getLocalizedMessage());
            }
        }

        if (fileToUpload != null) {
            RequestBody requestBody = RequestBody.create(fileToUpload, MediaType.parse("image/png"));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileToUpload.getName(), requestBody);
            // The server reply arrives in onResponse of a new instance of this class.
            new EventApiClient("https://api.example/").scanAnswerSheet(
                activity.level,
                activity.skill,
                part,
                new DocumentScanCallback(activity)
            );
        }
    }

    @Override
    public final void onResponse(Response response) {
        AnswerSheetActivity answerSheetActivity = this.activity;
        answerSheetActivity.getClass();
        // Only HTTP 200 counts as success. The body is returned under DATA_RESPONSE together with
        // SKILL, with result code 12345; an absent body becomes an empty string. The body must be
        // a String for the cast to succeed.
        if (response != null && response.code() == 200) {
            Intent intent = new Intent();
            intent.putExtra("SKILL", answerSheetActivity.skill);
            intent.putExtra("DATA_RESPONSE", response.body() != null ? (String) response.body() : "");
            answerSheetActivity.setResult(12345, intent);
            answerSheetActivity.finish();
            return;
        }

        String errorText = "";
        // For any other code, the error body text is read if present, and an IOException leaves it
        // empty. For example, a 500 with body "oops" shows "Code 500 .Error oops", and a null
        // response shows "Code -1 .Error ".
        if (response != null && response.errorBody() != null) {
            try {
                errorText = response.errorBody().string();
            } catch (IOException e) {
            }
        }
        answerSheetActivity.binding.cardView.setVisibility(View.VISIBLE);
        answerSheetActivity.binding.textView.setText("Code " + (response != null ? response.code() : -1) + " .Error " + errorText);
    }

    /**
     * Registered on the start-intent task, so cancelling that task closes the screen.
     */
    @Override
    public final void onCanceled() {
        activity.finish();
    }

    /**
     * If the start intent cannot be obtained, a short toast shows the message and the screen
     * closes.
     */
    @Override
    public final void onFailure(Exception exc) {
        AnswerSheetActivity answerSheetActivity = this.activity;
        answerSheetActivity.getClass();
        Toast.makeText(answerSheetActivity, "Error " + exc.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        answerSheetActivity.finish();
    }

    /**
     * The IntentSender comes from getStartScanIntent. The launch result comes back to
     * onActivityResult through the callback registered with scannerLauncher.
     */
    @Override
    public final void onSuccess(Object intentSender) {
        this.activity.scannerLauncher.launch(new IntentSenderRequest.Builder((IntentSender) intentSender).build());
    }
}
