// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, served by no registry
// here). No scanner runs on this host: every image answers with the barcodes a test set through
// BarcodeScanner.setDetected (none by default).
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
