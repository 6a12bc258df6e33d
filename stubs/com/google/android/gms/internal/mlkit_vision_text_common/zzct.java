// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition) (served by no registry here), with only the members the app calls.
// zzct is the SDK's builder of the protobuf field annotation that tags a field of its log events.
package com.google.android.gms.internal.mlkit_vision_text_common;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class zzct {
    private int tag;

    /** Sets the field's protobuf tag. */
    public zzct zza(int tag) {
        this.tag = tag;
        return this;
    }

    /** Builds the annotation that carries the tag, as the served proto encoder reads it. */
    public Protobuf zzb() {
        return new AtProtobuf().tag(tag).build();
    }
}
