// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// the text drawn at the bottom right of a chart.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "Description Label";
    private boolean enabled = true;

    public Description() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Read by the chart. */
    public String getText() {
        return text;
    }

    /** Read by the chart. */
    public boolean isEnabled() {
        return enabled;
    }
}
