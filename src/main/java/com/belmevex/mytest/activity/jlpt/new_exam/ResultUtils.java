package com.belmevex.mytest.activity.jlpt.new_exam;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers. Being abstract, it cannot be instantiated directly.
 */
public abstract class ResultUtils {
    /**
     * The SizeSum helpers add the given counts to the result of one library call on value. The
     * variants ending in 4 add one more term.
     */
    /**
     * Inflates a list row with the parent's context, as the adapters' onCreateViewHolder does.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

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

    // Acquires the new session before releasing the previous one
    public static void replaceDrmSession(DrmSession previousSession, DrmSession newSession) {
        // For the same instance, including both null, return early so the session's reference
        // count stays unchanged.
        if (previousSession == newSession) {
            return;
        }
        // Either side may be null: a null new session only releases the old one, and a null old
        // session only acquires the new one. Both calls pass a null event dispatcher.
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (previousSession != null) {
            previousSession.release(null);
        }
    }

    /**
     * Bit 0x80 is always set whatever the inputs. For example 0x01, 0x02 and 0x04 give 0x87, and
     * three zeros give 0x80.
     */
    public static int combineFlags(int flags, int flags2, int flags3) {
        return flags | flags2 | flags3 | 0x80;
    }

    /**
     * Keeps only bits 0x100 and 0x80. For example 0x1C0 gives 0x180, and 0x40 gives 0.
     */
    public static int maskFlags180(int flags) {
        return flags & 0x180;
    }

    /**
     * The result is 0 or 0x40, not 0 or 1.
     */
    public static int maskFlag40(int flags) {
        return flags & 0x40;
    }

    public static int adsSizeSum(int value, int size, int extra) {
        return zzgww.zzD(value) + size + extra;
    }

    public static int measurementSizeSum4(int value, int size, int extra, int extra2) {
        return zzjl.zzA(value) + size + extra + extra2;
    }

    /**
     * The inflater comes from viewGroup's context, but attachment goes to root, which may be a
     * different group. When attachToRoot is true, LayoutInflater returns root rather than the new
     * view.
     */
    public static View inflate(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The parcel is recycled after the read, so the caller must not use it again.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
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
        return new FieldDescriptor.Builder(name);
    }

    public static FieldDescriptor buildCommonField(int tag, FieldDescriptor.Builder builder) {
        zzay protobuf = new zzay();
        protobuf.zza(tag);
        builder.withProperty(protobuf.zzb());
        return builder.build();
    }

    public static FieldDescriptor buildProtobufField(AtProtobuf protobuf, FieldDescriptor.Builder builder) {
        builder.withProperty(protobuf.build());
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
     * The caller's builder keeps the appended id after this returns.
     */
    public static String appendUserIdNumber(PreferenceHelper preferenceHelper, StringBuilder stringBuilder) {
        stringBuilder.append(preferenceHelper.getUserIdNumber());
        return stringBuilder.toString();
    }

    public static void addString(int resId, Context context, ArrayList list) {
        list.add(context.getResources().getString(resId));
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

    /**
     * Nothing separates message and value: "count=" with 3 logs "count=3".
     */
    public static void logWithInt(int value, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    public static void putCurrentTime(Bundle bundle, String key) {
        bundle.putLong(key, zzv.zzC().currentTimeMillis());
    }

    public static void logConcat(String message, String suffix, String tag) {
        Log.w(tag, new StringBuilder(message).append(suffix).toString());
    }

    /**
     * The caller's builder keeps the appended text after this returns.
     */
    public static void appendAndSetText(StringBuilder stringBuilder, String text, TextView textView) {
        stringBuilder.append(text);
        textView.setText(stringBuilder.toString());
    }

    /**
     * The kind is lowercased before the check, so case does not matter. A null kind throws
     * NullPointerException.
     */
    public static boolean isKindMatch(int type, PracticeJSONObject.Question question) {
        return DialogHelper.isKnownSubtype(type, question.getKind().toLowerCase());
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
        return new FieldDescriptor.Builder(name);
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
