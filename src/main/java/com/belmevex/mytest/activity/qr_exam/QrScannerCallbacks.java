/*
 * Callbacks for the QR scanner screen, with action picking the behaviour where one interface
 * serves several cases. Camera frames (action 6) go to ML Kit barcode scanning, and the first
 * barcode holding a numeric exam id starts an exam request. The response either saves the exam and
 * opens the overview, offers a premium dialog on status 406, or shows an error. The activity's
 * requestInFlight flag is shared: frames are dropped while it is set, and the error and dialog
 * paths clear it.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import app.callback2.Command;
import app.callback2.IndexListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class QrScannerCallbacks implements Command, OnSuccessListener, OnFailureListener, IndexListener, ResponseCallback, ImageAnalysis.Analyzer {

    public final QRScannerActivity activity;
    /**
     * 0 is the premium dialog's dismiss, 4 shows the loader, 6 is the camera analyzer and 7 is the
     * dialog's premium action.
     */
    public final int action;

    public QrScannerCallbacks(QRScannerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        QRScannerActivity host = QrScannerCallbacks.this.activity;
        switch (action) {
            // Dismissing the premium dialog re-enables scanning and hides the loader.
            case 0: {
                host.requestInFlight = false;
                host.runOnUiThread(new QrScannerVisibilityRunnable(host, 2));
                break;
            }
            case 4: {
                host.getClass();
                host.runOnUiThread(new QrScannerVisibilityRunnable(host, 1));
                break;
            }
            // Reached by action 7, the dialog's premium choice. It logs the event, re-enables
            // scanning and hides the loader.
            default: {
                host.logFirebaseEvent(null, "scan_exam");
                host.requestInFlight = false;
                host.runOnUiThread(new QrScannerVisibilityRunnable(host, 3));
                break;
            }
        }
    }

    @Override
    public final void onIndex(int index) {
        QRScannerActivity host = QrScannerCallbacks.this.activity;
        host.getClass();
        // Only index 1 acts: it logs the source and opens sign-in. Other indexes do nothing.
        if (index == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "exam");
            host.logFirebaseEvent(bundle, "qr_scan_exam");
            host.startActivity(new Intent(host, SigninActivity.class));
        }
    }

    @Override
    public final void onResponse(Response response) {
        QRScannerActivity host = QrScannerCallbacks.this.activity;
        host.getClass();
        ObjectJLPT body = response != null ? (ObjectJLPT) response.body() : null;
        // A null response gives status -1 and takes the error toast path.
        int statusCode = response != null ? response.code() : -1;
        // Level shown in the premium dialog. It is 0 when the body has no questions.
        int jlpt_level = body != null && body.getQuestions() != null ? body.getQuestions().getLevel() : 0;
        if (statusCode == 200 && body != null && body.getQuestions() != null) {
            String json = new Gson().toJson(body.getQuestions());
            // Saved under the file name that QrExamCallbacks later passes to the test screen.
            DialogHelper.saveJlptFile(host, json, "file_name_exam_qr_code.json");
            host.startActivity(new Intent(host, OverviewExamQrCodeActivity.class));
            host.finish();
        } else {
            // requestInFlight stays set while the dialog shows, so scanning stays paused until
            // execute runs action 0 or 7.
            boolean premiumPayload = statusCode == 406;
            if (premiumPayload) {
                QrScannerCallbacks premium = new QrScannerCallbacks(host, 7);
                QrScannerCallbacks dismiss = new QrScannerCallbacks(host, 0);
                DialogHelper.showPremiumDialog(host, "scan_exam", jlpt_level, premium, dismiss, null, EnumDialogPremium.TEST);
            } else {
                Toast.makeText(host, host.getString(R.string.qr_scanner_callbacks_msg), Toast.LENGTH_SHORT).show();
                host.requestInFlight = false;
                host.runOnUiThread(new QrScannerVisibilityRunnable(host, 0));
            }
        }
    }

    /**
     * The camera's analyzer (action 6): each frame goes to the barcode scanner, whose barcodes
     * reach onSuccess. Frames that come while an exam request runs are dropped. The frame is
     * closed once the scan ends.
     */
    @Override
    public final void analyze(ImageProxy image) {
        QRScannerActivity host = QrScannerCallbacks.this.activity;
        if (host.requestInFlight) {
            image.close();
            return;
        }
        // A fresh client is created for each frame and released in the completion listener below.
        BarcodeScanner scanner = BarcodeScanning.getClient();
        scanner
                .process(new com.google.mlkit.vision.common.InputImage(image.toBitmap()))
                .addOnSuccessListener(this)
                .addOnFailureListener(this)
                .addOnCompleteListener(task -> {
                    // CameraX delivers no further frame until this one is closed. Closing it here
                    // covers success and failure alike.
                    image.close();
                    scanner.close();
                });
    }

    @Override
    public final void onFailure(Exception e) {
        QRScannerActivity host = QrScannerCallbacks.this.activity;
        host.getClass();
        // Failures are reported per frame. The completion listener still closes the frame.
        Toast.makeText(host, "Error_2: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object barcodes) {
        QRScannerActivity host = QrScannerCallbacks.this.activity;
        host.getClass();
        // Only the first barcode that yields a numeric exam id is used. The break stops later
        // barcodes.
        for (Barcode barcode : (List<Barcode>) barcodes) {
            String course = barcode.getRawValue();
            if (course == null) continue;
            String examIdStr = QRScannerActivity.extractExamId(course);
            try {
                // A null id parses "" and fails, so that barcode is skipped like any non-numeric
                // id.
                int examId = Integer.parseInt(examIdStr != null ? examIdStr : "");
                host.requestExam(examId, "search_question_exam_QR");
                break;
            } catch (NumberFormatException e) {
                continue;
            }
        }
    }
}
