package androidx.media3.exoplayer;

// Stand-in for a class of Media3 (androidx.media3) under the R8 name the app's lambda group uses;
// the served media3 holds it under its real name. Only the members the tree uses.
// DecoderReuseEvaluation (the type only).

public class h_2 {
}
