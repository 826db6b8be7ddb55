// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// what a pie chart reads from its data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public interface IPieDataSet {

    List<PieEntry> getEntries();

    /** Slice colours, used in turn. */
    List<Integer> getColors();

    String getLabel();
}
