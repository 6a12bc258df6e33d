// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, served by no registry
// here). process reads the image's bitmap with ZXing and answers with the barcode it finds (its
// text as the raw value), or an empty list when it finds none.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScanner {
    public Task<List<Barcode>> process(com.google.mlkit.vision.common.InputImage image) {
        List<Barcode> found = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            try {
                found.add(new Barcode(new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText()));
            } catch (ReaderException e) {
                // no barcode in the image
            }
        }
        return Tasks.forResult(found);
    }

    // The real scanner is Closeable; close releases its detector. ZXing holds nothing to release.
    public void close() {
    }
}
