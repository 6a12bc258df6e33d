// Stand-in for Google Mobile Ads (play-services-ads) (served by no registry here), with only the members the app calls.
// zzgww is the SDK's protobuf output stream helper; the app's code calls its size of a varint.
package com.google.android.gms.internal.ads;

public final class zzgww {
    private zzgww() {
    }

    /** Bytes that value takes as an unsigned 32-bit varint (7 bits a byte): 1 to 5. */
    public static int zzD(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
