/*
 * Draws one movable sticker bitmap on a view that covers the layer, and handles its touches. The
 * position is fixed on the first bounds request, centred in the view's size at that moment, and
 * drawing and hit tests share those bounds. A touch-down on the delete box or on the sticker goes
 * to the StickerOperationListener, which must be set before touches arrive. A gesture claimed on
 * the sticker then drags it while it stays in edit.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker on the sticker layer. The view covers the whole layer and draws its bitmap at an
 * offset. While in edit it shows a frame and a delete box, and a drag on the sticker moves it.
 * Touches outside the sticker are not taken, so they reach the drawing below.
 */
public class StickerView extends View {
    public Bitmap bitmap;
    public StickerOperationListener operationListener;
    public boolean inEdit;
    /**
     * Top-left corner of the bitmap in view pixels; it has meaning only once placed is true.
     */
    public float left, top;
    public boolean placed;
    public float lastX, lastY;
    public boolean dragging;
    public final Paint framePaint = new Paint();
    public final Paint deletePaint = new Paint();

    public StickerView(Context context) {
        super(context);
        framePaint.setColor(Color.BLUE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        deletePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Centring example: a 1080x1920 view and a 200x100 bitmap give left 440 and top 910. A bitmap
     * larger than the view is clamped to 0 rather than going negative. The first call fixes the
     * position, so later size changes do not move it.
     */
    public RectF stickerBounds() {
        if (!placed) {
            // A new sticker starts in the middle of the layer.
            placed = true;
            left = Math.max(0, (getWidth() - bitmap.getWidth()) / 2f);
            top = Math.max(0, (getHeight() - bitmap.getHeight()) / 2f);
        }
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    public RectF deleteBounds() {
        RectF bounds = stickerBounds();
        // A square one fifth of the sticker's shorter side, set at its top-right corner: a 200x100
        // sticker gets a 20-pixel box.
        float size = Math.min(bounds.width(), bounds.height()) / 5f;
        return new RectF(bounds.right - size, bounds.top, bounds.right, bounds.top + size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF bounds = stickerBounds();
        canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
        if (inEdit) {
            canvas.drawRect(bounds, framePaint);
            canvas.drawRect(deleteBounds(), deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The delete box lies inside the sticker, so it is tested first; otherwise a tap
                // on it would start a drag instead.
                if (inEdit && deleteBounds().contains(x, y)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                // Returning false on the down event leaves the whole gesture to the views beneath,
                // since Android then stops sending the rest of that gesture to this view.
                if (!stickerBounds().contains(x, y)) {
                    return false;
                }
                // Makes this the current sticker before the drag starts, so the move case below
                // finds it in edit.
                operationListener.onEdit(this);
                dragging = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging && inEdit) {
                    // Moves by the change since the last event, so the sticker keeps the same
                    // offset under the finger.
                    left += x - lastX;
                    top += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the gesture as handled only if this view claimed it on the down event.
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                return dragging;
        }
    }
}
