// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// the key of colours and labels drawn under a chart.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Read by the chart. */
    public boolean isEnabled() {
        return enabled;
    }
}
