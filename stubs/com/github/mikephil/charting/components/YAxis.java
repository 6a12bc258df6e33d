// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
