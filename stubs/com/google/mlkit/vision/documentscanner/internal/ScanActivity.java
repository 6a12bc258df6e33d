// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// served by no registry here): the scanner screen, a device part. It scans no paper: it writes one
// blank page, a JPEG in the app's cache, and returns it as the result
// intent's extra_scanning_result.
package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

public class ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File page = new File(getCacheDir(), "document_scans/page_" + System.currentTimeMillis() + ".jpg");
        Bitmap paper = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);
        paper.eraseColor(Color.WHITE);
        page.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(page)) {
            paper.compress(Bitmap.CompressFormat.JPEG, 90, out);
            GmsDocumentScanningResult result = new GmsDocumentScanningResult(
                    Collections.singletonList(new GmsDocumentScanningResult.Page(Uri.fromFile(page))));
            setResult(RESULT_OK, new Intent().putExtra("extra_scanning_result", result));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
