// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// served by no registry here). b_2 is the R8 name of the scanner client:
// a(activity) = getStartScanIntent. The scanner is a Play services module that this host does not
// have, so the task fails, as it does on a device without the module.
package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions;

public class b_2 {
    private final GmsDocumentScannerOptions options;

    public b_2(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    public Task<IntentSender> a(Activity activity) {
        return Tasks.forException(new IllegalStateException("The document scanner module is not available."));
    }
}
