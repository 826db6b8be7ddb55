// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// one slice: its value and label.
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    /** Read by the chart. */
    public float getValue() {
        return value;
    }

    /** Read by the chart. */
    public String getLabel() {
        return label;
    }
}
