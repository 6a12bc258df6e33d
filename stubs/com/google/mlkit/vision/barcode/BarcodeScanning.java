// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, served by no registry
// here). getClient gives a BarcodeScanner, which reads each image's bitmap with ZXing.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
