// Stands in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart, not served by any
// registry here): a plain View, enough for fragment_chart to inflate and bind it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
