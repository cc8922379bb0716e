/*
 * Tests the sticker picker, touch handling for stickers over the drawing, and saving a picture.
 * pick opens the picker and waits for Glide to load a cell and then for the chosen sticker to be
 * added to the static PaintActivity.stickers. touch sends one gesture to the drawing area so the
 * sticker layer sees it before the canvas. A save writes a PNG under AdUtils.getStoragePath that
 * holds the strokes, the line art and the stickers, then starts Saved_items with a file URI. A
 * failed save shows a toast and starts nothing.
 */
package com.elnotix.truckcarscoloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUtils;
import app.ads.StickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class StickersAndSaveTest extends AppTestBase {

    /** Opens the picker with btn_stickers and taps a cell; returns the sticker Glide added. */
    static StickerView pick(PaintActivity paint, int position, String shot) throws Exception {
        // The size is read before the click so the wait below can spot exactly one new sticker,
        // which is then returned by that index.
        int before = PaintActivity.stickers.size();
        paint.findViewById(R.id.btn_stickers).performClick();
        assertTrue(paint.stickersDialog.isShowing());
        RecyclerView list = paint.stickersList;
        // The picker offers 80 stickers.
        assertEquals(80, list.getAdapter().getItemCount());
        // Cell images load asynchronously, so the click waits until the holder is bound and shows
        // a drawable, for up to 5000.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null
                && ((ImageView) list.findViewHolderForAdapterPosition(position).itemView).getDrawable() != null, 5000));
        if (shot != null) {
            screenshot(paint.stickersDialog.getWindow(), shot);
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The sticker is added after the click, not during it, hence a second wait.
        assertTrue(idleUntil(() -> PaintActivity.stickers.size() == before + 1, 5000));
        assertFalse(paint.stickersDialog.isShowing());
        return (StickerView) PaintActivity.stickers.get(before);
    }

    /** A touch on the drawing area (sticker layer on top): down at the first point, up at the last. */
    static void touch(View area, float... xy) {
        long t = SystemClock.uptimeMillis();
        // n points make n + 1 events: DOWN at the first point, MOVE at each later point, then UP
        // repeating the last. For example, three points give DOWN p0, MOVE p1, MOVE p2, UP p2, and
        // one point gives DOWN and UP at the same spot.
        int n = xy.length / 2;
        for (int i = 0; i <= n; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int p = Math.min(i, n - 1) * 2;
            // All events share one down time, and each step adds 10 ms. Each event is recycled
            // after dispatch.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, xy[p], xy[p + 1], 0);
            area.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void stickersArePickedMovedSelectedAndDeleted() throws Exception {
        PaintActivity paint = paint();
        // Touches go to the parent of stickersLayout, so the sticker layer gets them before the
        // drawing below it.
        View area = (View) paint.stickersLayout.getParent();
        StickerView first = pick(paint, 0, "stickers_dialog");
        assertSame(first, PaintActivity.mCurrentSticker);
        assertTrue(first.inEdit);
        StickerView second = pick(paint, 1, null);
        assertSame(second, PaintActivity.mCurrentSticker);
        assertTrue(second.inEdit);
        assertFalse(first.inEdit);
        assertEquals(2, paint.stickersLayout.getChildCount());

        // A drag on the sticker in edit moves it off the first one.
        RectF at = second.stickerBounds();
        // A drag from the sticker's centre, 120 px to the left in two moves, must shift its left
        // edge by the same 120 px.
        touch(area, at.centerX(), at.centerY(), at.centerX() - 60, at.centerY(), at.centerX() - 120, at.centerY());
        assertEquals(at.left - 120, second.left, 0.01);

        // A stroke outside every sticker reaches the drawing below.
        touch(area, 20, 20, 50, 20, 80, 20);
        // No pencil was picked, and the fixed ARGB value at (50, 20) shows that the stroke was
        // drawn on the canvas.
        assertEquals(0xFFE53935, paint.paintView.canvasBitmap.getPixel(50, 20));
        screenshot(paint, "paint_stickers");

        // Touching the sticker not in edit makes it the current one.
        touch(area, at.centerX(), at.centerY());
        assertSame(first, PaintActivity.mCurrentSticker);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);

        RectF delete = first.deleteBounds();
        // A touch on the delete handle removes the sticker from the list and the layout and leaves
        // no current sticker.
        touch(area, delete.centerX(), delete.centerY());
        assertFalse(PaintActivity.stickers.contains(first));
        assertEquals(1, paint.stickersLayout.getChildCount());
        assertNull(PaintActivity.mCurrentSticker);
    }

    @Test
    public void saveWritesStrokesLineArtAndStickersThenOpensViewer() throws Exception {
        PaintActivity paint = paint();
        StickerView sticker = pick(paint, 1, null);
        touch((View) paint.stickersLayout.getParent(), 20, 20, 50, 20, 80, 20);
        paint.findViewById(R.id.btn_save).performClick();

        // The saved file is expected at the storage path under the name PaintActivity recorded in
        // imageFileName.
        File file = new File(AdUtils.getStoragePath(app()), paint.imageFileName);
        Intent viewer = nextStarted();
        assertEquals(Saved_items.class.getName(), viewer.getComponent().getClassName());
        assertEquals("file://" + file.getAbsolutePath(), viewer.getStringExtra("path_location"));
        // Saving shows no interstitial.
        assertEquals(0, paint.interstitialAd.delegate.showCalls);

        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(0xFFE53935, png.getPixel(50, 20));
        float[] line = {120, 30}; // top of the circle outline in pack_a1.png
        // The image matrix maps the line art's own coordinates to view coordinates, which are the
        // pixel coordinates of the saved PNG.
        paint.cartoonImage.getImageMatrix().mapPoints(line);
        assertEquals(0xFF000000, png.getPixel((int) line[0], (int) line[1]));
        RectF at = sticker.stickerBounds();
        // At the sticker's centre the saved file must show the sticker's fixed ARGB value, so
        // stickers are drawn into the output.
        assertEquals(0xFF2460F2, png.getPixel((int) at.centerX(), (int) at.centerY()));

        // With a file where the folder should be, the save fails, says so and opens no viewer.
        file.delete();
        file.getParentFile().delete();
        // A plain file now sits at the folder's path, so the next save cannot create its file
        // there.
        file.getParentFile().createNewFile();
        paint.findViewById(R.id.btn_save).performClick();
        assertNull(nextStarted());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }
}
