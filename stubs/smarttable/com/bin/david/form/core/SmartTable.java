// Replacement for SmartTable (com.bin.david.form), written from the app's calls: a View that
// draws a table from TableData: an optional title row, the header rows of column titles (group
// columns over their children), then one row per data object with the values read from the
// fields the leaf columns name. Drag scrolls when the table is larger than the view; a tap on a
// cell reports to that column's OnColumnItemClickListener.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * This stub has no setData or setZoom. In the library, setData builds the table from annotated
 * beans, and setZoom turns on pinch zoom.
 */
public class SmartTable<T> extends View {

    /**
     * Here the title, sequence and column-title cells are always filled with this color. In the
     * library, they are filled only when a background format is set in TableConfig.
     */
    private static final int HEADER_COLOR = Color.rgb(0xF2, 0xF4, 0xF7);
    private static final int TEXT_COLOR = Color.rgb(0x33, 0x33, 0x33);
    private static final int GRID_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

    private final TableConfig config = new TableConfig();
    private TableData<T> tableData;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private final float padding;
    private final float rowHeight;
    private final int touchSlop;

    // Layout, worked out from the data and the config.
    private boolean dirty = true;
    private final List<Column> leaves = new ArrayList<>();
    private final Map<Column, Integer> leafIndex = new IdentityHashMap<>();
    private float[] leafWidths = new float[0];
    private String[][] texts = new String[0][];
    private Object[][] values = new Object[0][];
    /** spans[column][row]: rows covered by the cell starting there, 0 if merged into the one above. */
    private int[][] spans = new int[0][];
    private int headerDepth;
    private float seqWidth;
    private float dataTop;
    private float contentWidth;
    private float contentHeight;

    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config.table = this;
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        gridPaint.setColor(GRID_COLOR);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        fillPaint.setStyle(Paint.Style.FILL);
        float density = getResources().getDisplayMetrics().density;
        padding = 8 * density;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        rowHeight = (fm.descent - fm.ascent) + 2 * padding;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        notifyConfigChanged();
    }

    void notifyConfigChanged() {
        dirty = true;
        requestLayout();
        invalidate();
    }

    // ---------------------------------------------------------------- layout

    private void compute() {
        dirty = false;
        leaves.clear();
        leafIndex.clear();
        headerDepth = 0;
        if (tableData == null) {
            leafWidths = new float[0];
            texts = new String[0][];
            contentWidth = contentHeight = 0;
            return;
        }
        for (Column c : tableData.getColumns()) {
            headerDepth = Math.max(headerDepth, collect(c, 1));
        }
        List<T> rows = tableData.getData();
        int n = rows.size();
        int m = leaves.size();
        texts = new String[n][m];
        values = new Object[n][m];
        float[] lw = new float[m];
        for (int j = 0; j < m; j++) {
            lw[j] = config.showColumnTitle ? measure(leaves.get(j).getColumnName()) : 2 * padding;
        }
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                Object v = leaves.get(j).getValue(rows.get(i));
                values[i][j] = v;
                texts[i][j] = v == null ? "" : String.valueOf(v);
                lw[j] = Math.max(lw[j], measure(texts[i][j]));
            }
        }
        if (config.showColumnTitle) {
            for (Column c : tableData.getColumns()) {
                widen(c, lw);
            }
        }
        seqWidth = config.showYSequence ? measure(String.valueOf(Math.max(n, 1))) : 0;
        float total = seqWidth;
        for (float w : lw) {
            total += w;
        }
        if (config.minTableWidth > 0 && total < config.minTableWidth && m > 0) {
            float extra = (config.minTableWidth - total) / m;
            for (int j = 0; j < m; j++) {
                lw[j] += extra;
            }
            total = config.minTableWidth;
        }
        leafWidths = lw;
        if (config.showTableTitle) {
            total = Math.max(total, measure(tableData.getTableName()));
        }
        contentWidth = total;

        spans = new int[m][n];
        for (int j = 0; j < m; j++) {
            boolean merge = leaves.get(j).isAutoMerge();
            int start = 0;
            for (int i = 0; i < n; i++) {
                if (merge && i > 0 && texts[i][j].equals(texts[start][j])) {
                    spans[j][start]++;
                } else {
                    start = i;
                    spans[j][i] = 1;
                }
            }
        }

        float top = 0;
        if (config.showTableTitle) top += rowHeight;
        if (config.showXSequence) top += rowHeight;
        if (config.showColumnTitle) top += headerDepth * rowHeight;
        dataTop = top;
        contentHeight = top + n * rowHeight;
    }

    /** Adds the leaves under c in order; returns the depth of c's subtree, counting from level. */
    private int collect(Column c, int level) {
        List<Column> children = c.getChildren();
        if (children.isEmpty()) {
            leafIndex.put(c, leaves.size());
            leaves.add(c);
            return level;
        }
        int depth = level;
        for (Column child : children) {
            depth = Math.max(depth, collect(child, level + 1));
        }
        return depth;
    }

    /** Makes sure each group column is as wide as its title; returns its width. */
    private float widen(Column c, float[] lw) {
        if (c.getChildren().isEmpty()) {
            return lw[leafIndex.get(c)];
        }
        float sum = 0;
        for (Object child : c.getChildren()) {
            sum += widen((Column) child, lw);
        }
        float need = measure(c.getColumnName());
        if (need > sum) {
            List<Integer> under = new ArrayList<>();
            leavesUnder(c, under);
            for (int j : under) {
                lw[j] += (need - sum) / under.size();
            }
            sum = need;
        }
        return sum;
    }

    private void leavesUnder(Column c, List<Integer> out) {
        if (c.getChildren().isEmpty()) {
            out.add(leafIndex.get(c));
            return;
        }
        for (Object child : c.getChildren()) {
            leavesUnder((Column) child, out);
        }
    }

    private float width(Column c) {
        if (c.getChildren().isEmpty()) {
            return leafWidths[leafIndex.get(c)];
        }
        float sum = 0;
        for (Object child : c.getChildren()) {
            sum += width((Column) child);
        }
        return sum;
    }

    private float measure(String text) {
        return textPaint.measureText(text == null ? "" : text) + 2 * padding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dirty) {
            compute();
        }
        int w = (int) Math.ceil(contentWidth) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(contentHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        int maxX = Math.max(0, (int) Math.ceil(contentWidth) + getPaddingLeft() + getPaddingRight() - getWidth());
        int maxY = Math.max(0, (int) Math.ceil(contentHeight) + getPaddingTop() + getPaddingBottom() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dirty) {
            compute();
        }
        if (tableData == null) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        float y = 0;
        if (config.showTableTitle) {
            drawCell(canvas, 0, y, contentWidth, y + rowHeight, tableData.getTableName(), HEADER_COLOR);
            y += rowHeight;
        }
        if (config.showXSequence) {
            if (seqWidth > 0) {
                drawCell(canvas, 0, y, seqWidth, y + rowHeight, "", HEADER_COLOR);
            }
            float x = seqWidth;
            for (int j = 0; j < leafWidths.length; j++) {
                drawCell(canvas, x, y, x + leafWidths[j], y + rowHeight, letters(j), HEADER_COLOR);
                x += leafWidths[j];
            }
            y += rowHeight;
        }
        if (config.showColumnTitle) {
            if (seqWidth > 0) {
                drawCell(canvas, 0, y, seqWidth, y + headerDepth * rowHeight, "", HEADER_COLOR);
            }
            float x = seqWidth;
            for (Column c : tableData.getColumns()) {
                drawHeader(canvas, c, x, y, 1);
                x += width(c);
            }
        }
        int n = texts.length;
        if (seqWidth > 0) {
            for (int i = 0; i < n; i++) {
                float t = dataTop + i * rowHeight;
                drawCell(canvas, 0, t, seqWidth, t + rowHeight, String.valueOf(i + 1), HEADER_COLOR);
            }
        }
        float x = seqWidth;
        for (int j = 0; j < leafWidths.length; j++) {
            for (int i = 0; i < n; i++) {
                int span = spans[j][i];
                if (span > 0) {
                    float t = dataTop + i * rowHeight;
                    drawCell(canvas, x, t, x + leafWidths[j], t + span * rowHeight, texts[i][j], 0);
                }
            }
            x += leafWidths[j];
        }
        canvas.restore();
    }

    private void drawHeader(Canvas canvas, Column c, float x, float y, int level) {
        float w = width(c);
        List<Column> children = c.getChildren();
        if (children.isEmpty()) {
            drawCell(canvas, x, y, x + w, y + (headerDepth - level + 1) * rowHeight, c.getColumnName(), HEADER_COLOR);
            return;
        }
        drawCell(canvas, x, y, x + w, y + rowHeight, c.getColumnName(), HEADER_COLOR);
        float cx = x;
        for (Column child : children) {
            drawHeader(canvas, child, cx, y + rowHeight, level + 1);
            cx += width(child);
        }
    }

    private void drawCell(Canvas canvas, float l, float t, float r, float b, String text, int background) {
        // Skip cells outside the visible part.
        float top = getScrollY() - getPaddingTop();
        if (b < top || t > top + getHeight()) {
            return;
        }
        if (background != 0) {
            fillPaint.setColor(background);
            canvas.drawRect(l, t, r, b, fillPaint);
        }
        if (config.tableGridFormat != null) {
            config.tableGridFormat.drawGrid(canvas, l, t, r, b, gridPaint);
        }
        if (text != null && !text.isEmpty()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float tx = (l + r - textPaint.measureText(text)) / 2;
            float ty = (t + b) / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, tx, ty, textPaint);
        }
    }

    private static String letters(int index) {
        StringBuilder sb = new StringBuilder();
        for (int i = index + 1; i > 0; i = (i - 1) / 26) {
            sb.insert(0, (char) ('A' + (i - 1) % 26));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only drag and tap are handled here, with no fling or pinch zoom. The library zooms by
        // pinch after setZoom(true).
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop
                        || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    int oldX = getScrollX(), oldY = getScrollY();
                    scrollTo(oldX + (int) (lastX - event.getX()), oldY + (int) (lastY - event.getY()));
                    if ((getScrollX() != oldX || getScrollY() != oldY) && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    clickAt(event.getX() + getScrollX() - getPaddingLeft(),
                            event.getY() + getScrollY() - getPaddingTop());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @SuppressWarnings("unchecked")
    private void clickAt(float x, float y) {
        if (tableData == null || y < dataTop || x < seqWidth) {
            return;
        }
        int row = (int) ((y - dataTop) / rowHeight);
        if (row >= texts.length) {
            return;
        }
        float left = seqWidth;
        for (int j = 0; j < leafWidths.length; j++) {
            if (x < left + leafWidths[j]) {
                while (row > 0 && spans[j][row] == 0) {
                    row--;
                }
                Column column = leaves.get(j);
                OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
                if (listener != null) {
                    listener.onClick(column, texts[row][j], values[row][j], row);
                }
                return;
            }
            left += leafWidths[j];
        }
    }
}
