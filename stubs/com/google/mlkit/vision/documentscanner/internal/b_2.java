// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// served by no registry here). b_2 is the R8 name of the scanner client:
// getStartScanIntent(activity) gives the IntentSender of the scanner screen (ScanActivity), which
// hands back one scanned page.
package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions;

public class b_2 {
    private final GmsDocumentScannerOptions options;

    public b_2(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    public Task<IntentSender> getStartScanIntent(Activity activity) {
        Intent scan = new Intent(activity, ScanActivity.class);
        return Tasks.forResult(PendingIntent.getActivity(activity, 0, scan, PendingIntent.FLAG_IMMUTABLE).getIntentSender());
    }
}
