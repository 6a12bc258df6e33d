package app.barcode2;

import app.matrix.CodeMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.v_2;

import java.util.EnumMap;

/**
 * Writer that rejects every request; the message always reports {@link BarcodeFormat#QR_CODE}.
 */
public final class Pdf417Writer implements v_2 {

    /**
     * Always throws, whatever the contents, format or hints, so no call ever returns a matrix.
     */
    @Override
    public CodeMatrix a(String destination, BarcodeFormat format, EnumMap hashTable) {
        throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(BarcodeFormat.QR_CODE)));
    }
}
