// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// shows a slice's value as a percentage ("35.0 %"). With setUsePercentValues(true) the chart
// passes each slice's share of the total.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {

    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value) + " %";
    }
}
