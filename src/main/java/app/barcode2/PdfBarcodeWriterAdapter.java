/*
 * Empty class that implements both p_2 and BarcodeWriter and adds no members.
 */
package app.barcode2;

import app.barcode.BarcodeWriter;

import com.google.zxing.p_2;

public final class PdfBarcodeWriterAdapter implements p_2, BarcodeWriter {
}
