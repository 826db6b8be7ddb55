// Replacement for SmartTable (com.bin.david.form), written from the app's calls: told when a
// cell of a column is tapped.
package com.bin.david.form.listener;

import com.bin.david.form.data.column.Column;

public interface OnColumnItemClickListener<T> {

    /**
     * @param value    the text shown in the cell
     * @param t        the cell's value as read from the row object's field
     * @param position the row index in the table data
     */
    void onClick(Column<T> column, String value, T t, int position);
}
