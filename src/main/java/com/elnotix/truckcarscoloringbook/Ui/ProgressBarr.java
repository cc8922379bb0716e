/*
 * Draws a horizontal bar whose filled share follows curProgress over maxProgress. Each setter
 * stores its value and invalidates, so the next draw shows the change.
 */
package com.elnotix.truckcarscoloringbook.Ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat progress bar: a border with a fill as wide as the current share of the maximum.
 */
public class ProgressBarr extends View {
    public final Paint borderPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public int maxProgress = 100;
    public int curProgress;

    public ProgressBarr(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Progress above the maximum is capped, so the fill never passes the right edge. For
        // example, a width of 300 with progress 40 of 100 fills 120 pixels.
        float fill = getWidth() * Math.min(curProgress, maxProgress) / (float) maxProgress;
        canvas.drawRect(0, 0, fill, getHeight(), progressPaint);
        // Drawn after the fill so the border stays on top of it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
    }
}
