// Replacement for SmartTable (com.bin.david.form), written from the app's calls: a plain grid,
// one thin line on every side of each cell.
package com.bin.david.form.data.format.grid;

import android.graphics.Canvas;
import android.graphics.Paint;

public class SimpleGridFormat implements IGridFormat {

    public SimpleGridFormat() {
    }

    @Override
    public void drawGrid(Canvas canvas, float left, float top, float right, float bottom, Paint paint) {
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
