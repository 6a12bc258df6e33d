package com.belmevex.mytest.activity.jlpt.new_exam;

import android.os.Bundle;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzdo;
import com.google.android.gms.internal.ads.zzgww;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzjl;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_vision_barcode.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdj;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_text_common.zzct;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.util.List;

/**
 * R8 outlines of library code (ML Kit, Play services ads and measurement internals) that the
 * build placed in ResultUtils. No app code calls them, and the libraries whose internal classes
 * they use are not served, so this class stays out of the build.
 */
abstract class LibraryOutlines {
    /**
     * The SizeSum helpers add the given counts to the result of one library call on value. The
     * variants ending in 4 add one more term.
     */
    public static int bundledSizeSum(int value, int size, int extra) {
        return zzdj.zzD(value) + size + extra;
    }

    /**
     * The build helpers attach a property carrying tag to the caller's builder and then build it.
     * The builder is changed in place.
     */
    public static FieldDescriptor buildVisionCommonField(int tag, FieldDescriptor.Builder builder) {
        zzae protobuf = new zzae();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        return builder.build();
    }

    public static FieldDescriptor buildDocumentScannerField(int tag, FieldDescriptor.Builder builder) {
        zzar protobuf = new zzar();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        return builder.build();
    }

    public static FieldDescriptor buildTextCommonField(int tag, FieldDescriptor.Builder builder) {
        zzct protobuf = new zzct();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        return builder.build();
    }

    public static int adsSizeSum(int value, int size, int extra) {
        return zzgww.zzD(value) + size + extra;
    }

    public static int measurementSizeSum4(int value, int size, int extra, int extra2) {
        return zzjl.zzA(value) + size + extra + extra2;
    }

    /**
     * Builds the current field and discards the result, then returns a fresh builder named name
     * for the next field.
     */
    public static FieldDescriptor.Builder nextCommonFieldBuilder(int tag, FieldDescriptor.Builder builder, String name) {
        zzay protobuf = new zzay();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        builder.build();
        return FieldDescriptor.builder(name);
    }

    public static FieldDescriptor buildCommonField(int tag, FieldDescriptor.Builder builder) {
        zzay protobuf = new zzay();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        return builder.build();
    }

    /**
     * Calls zzh.zzh with the command's name, count and list before reading. list.get still throws
     * IndexOutOfBoundsException for a bad index.
     */
    public static Object checkArgsAndGet(zzbl command, int count, List list, int index) {
        zzh.zzh(command.name(), count, list);
        return list.get(index);
    }

    /**
     * Same steps as buildCommonField, but the built descriptor is dropped.
     */
    public static void addCommonField(int tag, FieldDescriptor.Builder builder) {
        zzay protobuf = new zzay();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        builder.build();
    }

    public static void putCurrentTime(Bundle bundle, String key) {
        bundle.putLong(key, zzv.zzC().currentTimeMillis());
    }

    public static int measurementSizeSum(int value, int size, int extra) {
        return zzjl.zzA(value) + size + extra;
    }

    public static int bundledSizeSum4(int value, int size, int extra, int extra2) {
        return zzdj.zzD(value) + size + extra + extra2;
    }

    public static FieldDescriptor.Builder nextTextCommonFieldBuilder(int tag, FieldDescriptor.Builder builder, String name) {
        zzct protobuf = new zzct();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        builder.build();
        return FieldDescriptor.builder(name);
    }

    public static FieldDescriptor buildBarcodeField(int tag, FieldDescriptor.Builder builder) {
        zzdf protobuf = new zzdf();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        return builder.build();
    }

    public static void addTextCommonField(int tag, FieldDescriptor.Builder builder) {
        zzct protobuf = new zzct();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        builder.build();
    }

    public static void adsLogWithInt(int value, String message, String tag) {
        zzdo.zzf(tag, new StringBuilder(message).append(value).toString());
    }

    /**
     * suffix comes first in the parameters but is appended after message. A null suffix appends
     * "null" through String.valueOf.
     */
    public static void adsLogConcat(String suffix, String message, String tag) {
        zzdo.zzf(tag, message.concat(String.valueOf(suffix)));
    }
}
