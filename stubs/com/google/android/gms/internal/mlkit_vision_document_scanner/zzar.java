// Stand-in for the ML Kit document scanner (play-services-mlkit-document-scanner) (served by no registry here), with only the members the app calls.
// zzar is the SDK's builder of the protobuf field annotation that tags a field of its log events.
package com.google.android.gms.internal.mlkit_vision_document_scanner;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class zzar {
    private int tag;

    /** Sets the field's protobuf tag. */
    public zzar zza(int tag) {
        this.tag = tag;
        return this;
    }

    /** Builds the annotation that carries the tag, as the served proto encoder reads it. */
    public Protobuf zzb() {
        return new AtProtobuf().tag(tag).build();
    }
}
