/*
 * Runs one of three main-thread jobs, chosen by type, on a target with a payload. Type 1 reports a
 * saved file on the PDF detail screen and has the media scanner index it. Type 0 reports a PDF
 * download error and resets that screen's loading state. Any other type binds the camera to the QR
 * scanner screen from a camera-provider future. Each branch casts target and payload without
 * checks, so their classes must match the chosen type.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ExamTaskRunnable implements Runnable {

    /**
     * 1 means file saved, 0 means download error, and any other value means camera setup.
     */
    public final int type;
    /**
     * The PDF detail activity, the PdfDownloadCallback or the QRScannerActivity, depending on
     * type.
     */
    public final Object target;
    /**
     * The saved File, the download Error or the provider future, matching type.
     */
    public final Object payload;

    public ExamTaskRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object obj = target;
        Object payloadObj = payload;
        switch (type) {
            case 1: {
                Context ctx = (DetailViewPdfActivity) obj;
                Toast.makeText(ctx, ctx.getString(R.string.exam_task_runnable_msg), Toast.LENGTH_SHORT).show();
                // This broadcast asks the system media scanner to index the saved file.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.fromFile((File) payloadObj));
                ctx.sendBroadcast(mediaScanIntent);
                break;
            }
            case 0: {
                PdfDownloadCallback callback = (PdfDownloadCallback) obj;
                callback.getClass();
                // The message carries only the connection-error flag, e.g. "Error: true" for a
                // connection failure.
                String errorMessage = "Error: " + ((com.downloader.Error) payloadObj).isConnectionError();
                DetailViewPdfActivity host = callback.activity;
                Toast.makeText(host, errorMessage, Toast.LENGTH_SHORT).show();
                // Clears the same loader and downloading state that UiUpdateRunnable mode 0 clears
                // on success.
                host.binding.loadingView.setVisibility(View.GONE);
                host.downloading = false;
                break;
            }
            default: {
                Future future = (ListenableFuture) payloadObj;
                QRScannerActivity activity = (QRScannerActivity) obj;
                activity.getClass();
                try {
                    // get() waits for the provider. A failed or interrupted future ends in the
                    // Error_1 toast below.
                    androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider) future.get();
                    androidx.camera.core.Preview preview = new androidx.camera.core.Preview.Builder().build();
                    preview.setSurfaceProvider(activity.binding.previewView.getSurfaceProvider());
                    androidx.camera.core.CameraSelector.Builder selectorBuilder = new androidx.camera.core.CameraSelector.Builder();
                    // The builder's filter set is handed straight to a new selector, so the
                    // selector applies exactly this one lens filter.
                    LinkedHashSet linkedList = selectorBuilder.mCameraFilterSet;
                    LensFacingCameraFilter lensFilter = new LensFacingCameraFilter();
                    // 1 is CameraX's back-facing lens value, so only rear cameras pass the filter.
                    lensFilter.mLensFacing = 1;
                    linkedList.add(lensFilter);
                    androidx.camera.core.CameraSelector cameraSelector = new androidx.camera.core.CameraSelector();
                    cameraSelector.mCameraFilterSet = linkedList;
                    ImageAnalysis.Builder objectAnalyzer = new ImageAnalysis.Builder();
                    MutableOptionsBundle options = objectAnalyzer.mMutableConfig;
                    // Requests 1280x720 frames. CameraX may choose the closest size the device
                    // supports.
                    options.insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, new Size(1280, 720));
                    // Strategy 0 keeps only the latest frame, so frames that arrive while the
                    // analyzer is busy are dropped rather than queued.
                    options.insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, 0);
                    ImageAnalysis imageAnalysis = objectAnalyzer.build();
                    // Action 6 makes QrScannerCallbacks the frame analyzer. It runs on the main
                    // executor.
                    QrScannerCallbacks analyzer = new QrScannerCallbacks(activity, 6);
                    imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(activity), analyzer);
                    // Clears any earlier bindings before binding again.
                    cameraProvider.unbindAll();
                    try {
                        // select throws IllegalArgumentException when no camera passes the filter.
                        // Returning then leaves nothing bound and shows no message.
                        cameraSelector.select(cameraProvider.mCameraX.mCameraRepository.getCameras());
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // Skips binding when the activity is already finishing.
                    if (!activity.isFinishing()) {
                        cameraProvider.bindToLifecycle(activity, cameraSelector, imageAnalysis, preview);
                    }
                } catch (ExecutionException | InterruptedException e) {
                    // ExecutionException wraps a failure of the provider future.
                    Toast.makeText(activity, "Error_1: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (androidx.camera.core.CameraUnavailableException cameraError) {
                    Toast.makeText(activity, "Error_2: " + cameraError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
