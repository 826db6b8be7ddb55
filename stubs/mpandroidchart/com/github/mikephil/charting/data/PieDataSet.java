// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// the slices of a pie and their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet implements IPieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public List<PieEntry> getEntries() {
        return entries;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
