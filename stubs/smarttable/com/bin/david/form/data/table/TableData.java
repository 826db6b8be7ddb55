// Replacement for SmartTable (com.bin.david.form), written from the app's calls: the rows and
// the column definitions a SmartTable shows.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableData<T> {

    private final String tableName;
    private final List<T> data;
    private final List<Column> columns;

    public TableData(String tableName, List<T> data, Column... columns) {
        this.tableName = tableName;
        this.data = data == null ? new ArrayList<T>() : data;
        this.columns = Arrays.asList(columns);
    }

    /** Read by SmartTable. */
    public String getTableName() {
        return tableName;
    }

    /** Read by SmartTable: the row objects. */
    public List<T> getData() {
        return data;
    }

    /** Read by SmartTable: the top-level columns, in order. */
    public List<Column> getColumns() {
        return columns;
    }
}
