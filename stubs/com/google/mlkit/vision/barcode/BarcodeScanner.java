// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, served by no registry
// here). No scanner runs on this host: process answers with the barcodes a test set through
// setDetected (an empty list by default).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScanner {
    private static volatile List<Barcode> detected = new ArrayList<>();

    /** The barcodes every later scan answers with; null for none. */
    public static void setDetected(List<Barcode> barcodes) {
        detected = barcodes != null ? barcodes : new ArrayList<>();
    }

    public Task<List<Barcode>> process(com.google.mlkit.vision.common.a_2 image) {
        return Tasks.forResult(new ArrayList<>(detected));
    }
}
