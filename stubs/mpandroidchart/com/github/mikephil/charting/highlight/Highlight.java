// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// a selected slice. The app only clears the selection (PieChart.highlightValues(null)).
package com.github.mikephil.charting.highlight;

public class Highlight {

    private Highlight() {
    }
}
