// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, served by no registry here), with
// only the members the app calls: a ProgressBar whose indeterminate drawable is an animated sprite.
package com.github.ybq.android.spinkit.sprite;

/** An animated drawable in one color (the body is in g_2, Sprite's R8 name). */
public abstract class Sprite extends g_2 {
}
