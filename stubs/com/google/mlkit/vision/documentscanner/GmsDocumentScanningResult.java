// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// served by no registry here). The scan result the scanner activity returns:
// a() = the pages, each with a() = the page image's Uri.
package com.google.mlkit.vision.documentscanner;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GmsDocumentScanningResult implements Parcelable {
    private final List<Page> pages;

    public GmsDocumentScanningResult(List<Page> pages) {
        this.pages = pages;
    }

    protected GmsDocumentScanningResult(Parcel in) {
        pages = new ArrayList<>();
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            pages.add(new Page(Uri.parse(in.readString())));
        }
    }

    /** getPages. */
    public List<Page> a() {
        return pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pages == null ? 0 : pages.size());
        if (pages != null) {
            for (Page page : pages) dest.writeString(String.valueOf(page.a()));
        }
    }

    public static final Creator<GmsDocumentScanningResult> CREATOR = new Creator<GmsDocumentScanningResult>() {
        @Override
        public GmsDocumentScanningResult createFromParcel(Parcel in) {
            return new GmsDocumentScanningResult(in);
        }

        @Override
        public GmsDocumentScanningResult[] newArray(int size) {
            return new GmsDocumentScanningResult[size];
        }
    };

    public static class Page {
        private final Uri imageUri;

        public Page(Uri imageUri) {
            this.imageUri = imageUri;
        }

        /** getImageUri. */
        public Uri a() {
            return imageUri;
        }
    }
}
