// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// served by no registry here). The options, with the Builder's R8 fields as the
// app sets them: a = page limit, b = result formats, c = gallery import allowed, d/e/f = the
// scanner's editing features.
package com.google.mlkit.vision.documentscanner;

public class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;

    private final int pageLimit;
    private final int[] resultFormats;
    private final boolean galleryImportAllowed;

    public GmsDocumentScannerOptions(Builder builder) {
        this.pageLimit = builder.a;
        this.resultFormats = builder.b == null ? new int[]{RESULT_FORMAT_JPEG} : builder.b.clone();
        this.galleryImportAllowed = builder.c;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int[] getResultFormats() {
        return resultFormats.clone();
    }

    public boolean isGalleryImportAllowed() {
        return galleryImportAllowed;
    }

    public static class Builder {
        public int a = Integer.MAX_VALUE;
        public int[] b = new int[]{RESULT_FORMAT_JPEG};
        public boolean c;
        public boolean d;
        public boolean e;
        public boolean f;
    }
}
