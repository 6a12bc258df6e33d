// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. k_2 is the R8 name of YAxis;
// YAxis extends it, so the code may hold the chart's y axis under either name.
package com.github.mikephil.charting.components;

public class k_2 extends AxisBase {
}
