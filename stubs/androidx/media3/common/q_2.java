package androidx.media3.common;

// Stand-in for a class of Media3 (androidx.media3) under the R8 name the app's lambda group uses;
// the served media3 holds it under its real name. Only the members the tree uses.
// Format (the type only).

public class q_2 {
}
