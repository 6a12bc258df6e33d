// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, served by no registry here), with
// only the members the app calls: a ProgressBar whose indeterminate drawable is an animated sprite.
package com.github.ybq.android.spinkit.style;

/** DoubleBounce under its R8 name (the styles in alphabetical order: ChasingDots, Circle, CubeGrid, DoubleBounce). */
public class d_2 extends DoubleBounce {
}
