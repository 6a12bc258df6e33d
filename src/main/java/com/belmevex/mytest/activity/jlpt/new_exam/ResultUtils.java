/*
 * Static helpers for row inflation, DRM session handover, bit flags, binder and protobuf field
 * building, string building, warning logs and question-kind checks. None of them keep state.
 */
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
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.ArrayList;
import java.util.List;

public abstract class ResultUtils {
    /**
     * Inflates a list row with the parent's context, as the adapters' onCreateViewHolder does.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    // Acquires the new session before releasing the previous one
    public static void replaceDrmSession(DrmSession previousSession, DrmSession newSession) {
        // Passing the same session twice returns at once, so its acquire and release counts stay
        // unchanged. Either side may be null.
        if (previousSession == newSession) {
            return;
        }
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (previousSession != null) {
            previousSession.release(null);
        }
    }

    /**
     * Sets bit 0x80 on top of the three inputs: for example, 0x1, 0x2 and 0x4 give 0x87.
     */
    public static int combineFlags(int flags, int flags2, int flags3) {
        return flags | flags2 | flags3 | 0x80;
    }

    /**
     * Keeps only bits 0x100 and 0x80: for example, 0x1C0 gives 0x180.
     */
    public static int maskFlags180(int flags) {
        return flags & 0x180;
    }

    /**
     * For example, 0x1C0 gives 0x40, and 0x80 gives 0.
     */
    public static int maskFlag40(int flags) {
        return flags & 0x40;
    }

    /**
     * Same inflation as inflateView: the inflater comes from the first argument's context, and
     * root and attachToRoot pass straight through.
     */
    public static View inflate(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The parcel is recycled before returning, so the caller must not use it afterwards.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }

    /**
     * The builder gets the built protobuf property before it builds the field, so the returned
     * field carries it.
     */
    public static FieldDescriptor buildProtobufField(AtProtobuf protobuf, FieldDescriptor.Builder builder) {
        builder.withProperty(protobuf.build());
        return builder.build();
    }

    /**
     * Appends the user id number after whatever the builder already holds and returns the whole
     * text.
     */
    public static String appendLabel(PreferenceHelper preferenceHelper, StringBuilder stringBuilder) {
        stringBuilder.append(preferenceHelper.getUserIdNumber());
        return stringBuilder.toString();
    }

    public static void addString(int resId, Context context, ArrayList list) {
        list.add(context.getResources().getString(resId));
    }

    /**
     * Both log helpers join message and value or suffix with no separator: for example, "count="
     * and 5 give "count=5".
     */
    public static void logWithInt(int value, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    public static void logConcat(String message, String suffix, String tag) {
        Log.w(tag, new StringBuilder(message).append(suffix).toString());
    }

    /**
     * The view shows the builder's full text, not only the appended part.
     */
    public static void appendToView(StringBuilder stringBuilder, String text, TextView textView) {
        stringBuilder.append(text);
        textView.setText(stringBuilder.toString());
    }

    /**
     * The question's kind is lowercased before the check, so kind must not be null.
     */
    public static boolean isKindMatch(int type, PracticeJSONObject.Question question) {
        return DialogHelper.isKnownSubtype(type, question.getKind().toLowerCase());
    }

}
