// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): zzun is the SDK's per-recogniser logger; it
// holds the options' logging name and sends nothing.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzun {
    public final String name;

    private zzun(String name) {
        this.name = name;
    }

    public static zzun zzb(String name) {
        return new zzun(name);
    }
}
