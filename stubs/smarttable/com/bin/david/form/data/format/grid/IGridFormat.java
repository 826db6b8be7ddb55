// Replacement for SmartTable (com.bin.david.form), written from the app's calls: draws the grid
// lines around one cell.
package com.bin.david.form.data.format.grid;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IGridFormat {

    /** Draws the border of the cell [left, top, right, bottom]; paint is set up for lines. */
    void drawGrid(Canvas canvas, float left, float top, float right, float bottom, Paint paint);
}
