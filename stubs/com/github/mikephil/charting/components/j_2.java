// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. j_2 is the R8 name of XAxis;
// XAxis extends it, so the code may hold the chart's x axis under either name.
package com.github.mikephil.charting.components;

public class j_2 extends AxisBase {
}
