// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): zzmu is the SDK's input image logger; it
// writes the image's size to the log and sends nothing.
package com.google.android.gms.internal.mlkit_vision_common;

import android.util.Log;

public final class zzmu {
    private zzmu() {
    }

    public static void zza(zzms logger, int format, int kind, long startMs, int height, int width, int bytes, int rotation) {
        Log.d("MLKit", (logger == null ? "" : logger.name) + ": input image " + width + "x" + height + ", " + bytes + " bytes");
    }
}
