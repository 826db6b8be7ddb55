// Replacement for SmartTable (com.bin.david.form), written from the app's calls: one column of a
// table, either a leaf that reads the field fieldName of each row object, or a group header over
// child columns.
package com.bin.david.form.data.column;

import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Column<T> {

    private final String columnName;
    private final String fieldName;
    private final List<Column> children;
    private boolean autoMerge;
    private OnColumnItemClickListener<T> onColumnItemClickListener;

    /** Cached accessor for the last row class seen. */
    private Class<?> accessorClass;
    private Field field;
    private Method getter;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.children = new ArrayList<>();
    }

    public Column(String columnName, Column... children) {
        this.columnName = columnName;
        this.fieldName = null;
        this.children = new ArrayList<>(Arrays.asList(children));
    }

    /** Adjacent rows with equal values in this column are shown as one cell. */
    public void setAutoMerge(boolean autoMerge) {
        this.autoMerge = autoMerge;
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> onColumnItemClickListener) {
        this.onColumnItemClickListener = onColumnItemClickListener;
    }

    // ---- read by SmartTable ----

    public String getColumnName() {
        return columnName == null ? "" : columnName;
    }

    public List<Column> getChildren() {
        return children;
    }

    public boolean isAutoMerge() {
        return autoMerge;
    }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    /**
     * The value of this column's field in row: the field itself (declared in the row's class or a
     * superclass), else its getter, else a field whose name differs only in case. Null if none.
     */
    public Object getValue(Object row) {
        if (row == null || fieldName == null) {
            return null;
        }
        Class<?> cls = row.getClass();
        if (cls != accessorClass) {
            accessorClass = cls;
            field = findField(cls, fieldName, false);
            getter = field == null ? findGetter(cls, fieldName) : null;
            if (field == null && getter == null) {
                field = findField(cls, fieldName, true);
            }
        }
        try {
            if (field != null) {
                return field.get(row);
            }
            if (getter != null) {
                return getter.invoke(row);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static Field findField(Class<?> cls, String name, boolean ignoreCase) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (ignoreCase ? f.getName().equalsIgnoreCase(name) : f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static Method findGetter(Class<?> cls, String name) {
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String n : new String[]{"get" + cap, "is" + cap}) {
            try {
                Method m = cls.getMethod(n);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }
}
