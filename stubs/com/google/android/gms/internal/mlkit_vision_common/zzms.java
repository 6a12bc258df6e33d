// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): zzms is the SDK's log event builder, kept
// only so the app's logging call has its argument; it holds the component name.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzms {
    public final String name;

    private zzms(String name) {
        this.name = name;
    }

    public static zzms zzb(String name) {
        return new zzms(name);
    }
}
