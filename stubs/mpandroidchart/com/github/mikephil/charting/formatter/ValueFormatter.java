// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// turns a slice's value into the text drawn on it.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    /** The text for value; called by the chart for each slice. */
    public String getFormattedValue(float value) {
        // One decimal here, unlike MPAndroidChart, whose default gives String.valueOf(value).
        return format.format(value);
    }
}
