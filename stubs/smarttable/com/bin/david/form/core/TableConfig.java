// Replacement for SmartTable (com.bin.david.form), written from the app's calls: how a
// SmartTable draws its parts.
package com.bin.david.form.core;

import com.bin.david.form.data.format.grid.IGridFormat;
import com.bin.david.form.data.format.grid.SimpleGridFormat;

public class TableConfig {

    IGridFormat tableGridFormat = new SimpleGridFormat();
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;
    boolean showColumnTitle = true;
    int minTableWidth = -1;
    /** The table this config belongs to; told when a setting changes. */
    SmartTable<?> table;

    /** The grid drawn around each cell. */
    public TableConfig setTableGridFormat(IGridFormat tableGridFormat) {
        this.tableGridFormat = tableGridFormat;
        changed();
        return this;
    }

    /** Row numbers down the left side. */
    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        changed();
        return this;
    }

    /** Column letters (A, B, C...) above the header. */
    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        changed();
        return this;
    }

    /** The table name as a title row on top. */
    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        changed();
        return this;
    }

    /** The header row(s) of column titles. */
    public TableConfig setShowColumnTitle(boolean showColumnTitle) {
        this.showColumnTitle = showColumnTitle;
        changed();
        return this;
    }

    /** Columns are widened evenly until the table is at least this wide (px). */
    public TableConfig setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
        changed();
        return this;
    }

    private void changed() {
        if (table != null) {
            table.notifyConfigChanged();
        }
    }
}
