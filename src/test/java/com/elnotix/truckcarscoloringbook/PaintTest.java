/*
 * Tests the colouring screen. Pencil buttons in three packs set the brush width and a texture
 * resource, and btn_tools cycles which pack is shown. The tests also cover the star switch, the
 * eraser, zoom, undo and redo over strokes and stickers, and the clear-all dialog. Each test opens
 * PaintActivity through open(), keeps the activity and its PaintView in fields, and drives it with
 * clicks and with synthetic strokes sent through the window's view tree. Checks read canvasBitmap
 * directly and compare its pixels with the brush texture tiled from the canvas origin. Stickers
 * and undone operations live in static fields of PaintActivity.
 */
package com.elnotix.truckcarscoloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.ads.StickerView;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class PaintTest extends AppTestBase {

    private PaintActivity paint;
    private PaintActivity.PaintView view;

    /**
     * Must run before any other helper, because tap, stroke and the pixel helpers all use the
     * paint and view fields it sets.
     */
    private void open() {
        paint = paint();
        // Idling lets pending main-looper work run before the test touches the paint view.
        shadowOf(Looper.getMainLooper()).idle();
        view = paint.paintView;
    }

    private void tap(int id) {
        paint.findViewById(id).performClick();
        // Idling after each click lets posted work such as animations and visibility changes
        // finish before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(int id) {
        return paint.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A horizontal stroke in paint-view coordinates, sent through the window's view tree. */
    private void stroke(float x1, float x2, float y) {
        // The view's offset in the window is added because the events go to the decor view, which
        // works in window coordinates.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (float x = x1; x < x2 + 10; x += 10) {
            // Points are 10 px apart and the last one sent is the first x at or past x2. For
            // example, stroke(40, 200, 100) sends DOWN at 40, MOVE from 50 to 190 and UP at 200.
            int action = x == x1 ? MotionEvent.ACTION_DOWN : x >= x2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            paint.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0));
        }
    }

    private float width() {
        return view.brushPaint.getStrokeWidth();
    }

    private int pixel(int x, int y) {
        return view.canvasBitmap.getPixel(x, y);
    }

    /**
     * Decoded textures are cached by resource id for the life of the test instance, so the pixel
     * loops below decode each one only once.
     */
    private final Map<Integer, Bitmap> textures = new HashMap<>();

    /** The texture's pixel that a shaded stroke puts at canvas point (x, y). */
    private int texture(int res, int x, int y) {
        Bitmap tex = textures.computeIfAbsent(res, r -> BitmapFactory.decodeResource(app().getResources(), r));
        // The modulo tiles the texture across the canvas. For a texture W pixels wide, canvas x =
        // W + 5 reads texture column 5.
        return tex.getPixel(x % tex.getWidth(), y % tex.getHeight());
    }

    private boolean painted(int res, int x, int y) {
        return pixel(x, y) == texture(res, x, y);
    }

    private Bitmap canvasCopy() {
        return view.canvasBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    private boolean same(Bitmap b) {
        return view.canvasBitmap.sameAs(b);
    }

    private boolean blank() {
        // Compares against a fresh, fully transparent bitmap of the view's size. The canvas must
        // have that exact size for sameAs to hold.
        return same(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
    }

    @Test
    public void pencilSetsPackWidthAndTextureAndStrokeColoursCanvas() {
        open();
        tap(R.id.color5);
        // color5 in the first pack gives width 15. The second pack gives 25 and the third gives
        // 35, as checked below.
        assertEquals(15f, width(), 0);
        assertEquals(R.raw.color5, view.brushColorRes);
        stroke(40, 200, 100);
        assertTrue(painted(R.raw.color5, 120, 100));
        // A point 30 px below a stroke 15 wide stays fully transparent.
        assertEquals(0, pixel(120, 130));

        tap(R.id.btn_tools);
        // btn_tools shows one pack at a time, cycling pack1 to pack2 to pack3 and back to pack1.
        assertTrue(shown(R.id.pack2) && !shown(R.id.pack1));
        tap(R.id.color_b6);
        assertEquals(25f, width(), 0);
        assertEquals(R.raw.color6, view.brushColorRes);
        tap(R.id.btn_tools);
        assertTrue(shown(R.id.pack3) && !shown(R.id.pack2));
        tap(R.id.color_c7);
        assertEquals(35f, width(), 0);
        assertEquals(R.raw.color7, view.brushColorRes);
        tap(R.id.btn_tools);
        assertTrue(shown(R.id.pack1) && !shown(R.id.pack3));
    }

    @Test
    public void starSwitchSwapsInStarTextures() throws Exception {
        open();
        tap(R.id.btn_tools);
        // Two tool taps bring the third pack into view before the star switch is turned on.
        tap(R.id.btn_tools);
        tap(R.id.active_start);
        assertTrue(shown(R.id.active_start_active));
        tap(R.id.color_c3);
        assertEquals(R.raw.color3_star, view.brushColorRes);
        stroke(40, 240, 100);
        boolean pattern = false;
        // The band y 92 to 107 lies inside the stroke around y = 100. Every pixel there must match
        // the star texture, and at least one must differ from plain color3.
        for (int x = 60; x < 220; x++) {
            for (int y = 92; y < 108; y++) {
                assertEquals(texture(R.raw.color3_star, x, y), pixel(x, y));
                pattern |= pixel(x, y) != texture(R.raw.color3, x, y);
            }
        }
        assertTrue("the star stroke shows its pattern", pattern);
        screenshot(paint, "paint_star_stroke");

        tap(R.id.active_start_active);
        assertFalse(shown(R.id.active_start_active));
        tap(R.id.color_c3);
        assertEquals(R.raw.color3, view.brushColorRes);
    }

    @Test
    public void raisedPencilIsNotReplayedAndOthersAreLowered() {
        open();
        View first = paint.findViewById(R.id.color1);
        View second = paint.findViewById(R.id.color2);
        tap(R.id.color1);
        // A tag of 100 marks the raised pencil, and raising it starts an animation.
        assertEquals(100, first.getTag());
        assertNotNull(first.getAnimation());
        // Clearing the animation lets the next check tell whether a repeat tap starts a new one.
        first.clearAnimation();
        tap(R.id.color1);
        assertNull(first.getAnimation());
        tap(R.id.color2);
        // Picking another pencil lowers the first one (tag 0, with a new animation) and raises the
        // second.
        assertEquals(0, first.getTag());
        assertNotNull(first.getAnimation());
        assertEquals(100, second.getTag());
    }

    @Test
    public void eraserClearsWithPackWidthAndTurnsOff() {
        open();
        tap(R.id.color1);
        stroke(40, 200, 100);
        assertTrue(painted(R.raw.color1, 120, 100));
        tap(R.id.erase_active);
        assertTrue(shown(R.id.erase_disable));
        assertTrue(view.eraserMode);
        // The eraser width follows the shown pack: 20, 40 and then 60 after each btn_tools tap.
        // Leaving the eraser restores the pencil width of 15.
        assertEquals(20f, width(), 0);
        stroke(100, 140, 100);
        // Erasing from 100 to 140 clears x = 120 but leaves x = 60 from the earlier stroke.
        assertEquals(0, pixel(120, 100));
        assertTrue(painted(R.raw.color1, 60, 100));

        tap(R.id.erase_disable);
        assertFalse(shown(R.id.erase_disable));
        assertFalse(view.eraserMode);
        assertEquals(15f, width(), 0);
        stroke(100, 140, 100);
        assertTrue(painted(R.raw.color1, 120, 100));

        tap(R.id.btn_tools);
        tap(R.id.erase_active);
        assertEquals(40f, width(), 0);
        tap(R.id.btn_tools);
        tap(R.id.erase_active);
        assertEquals(60f, width(), 0);
        // Picking a pencil leaves the eraser.
        tap(R.id.color_c1);
        assertFalse(view.eraserMode);
        assertFalse(shown(R.id.erase_disable));
    }

    @Test
    public void zoomStopsDrawingUntilTurnedOff() {
        open();
        tap(R.id.color2);
        tap(R.id.zoom_in);
        assertTrue(shown(R.id.zoom_out));
        assertTrue(shown(R.id.active_zoom));
        assertFalse(view.drawingEnabled);
        Bitmap before = canvasCopy();
        stroke(40, 200, 100);
        // While drawingEnabled is false, the touches change no pixel of the canvas.
        assertTrue(same(before));

        tap(R.id.zoom_out);
        assertFalse(shown(R.id.zoom_out));
        assertFalse(shown(R.id.active_zoom));
        assertTrue(view.drawingEnabled);
        stroke(40, 200, 100);
        assertTrue(painted(R.raw.color2, 120, 100));

        // Zoom leaves the eraser; the eraser and a picked pencil leave zoom.
        tap(R.id.erase_active);
        tap(R.id.zoom_in);
        assertFalse(view.eraserMode);
        assertEquals(15f, width(), 0);
        assertFalse(shown(R.id.erase_disable));
        tap(R.id.erase_active);
        assertTrue(view.drawingEnabled);
        assertFalse(shown(R.id.zoom_out));
        tap(R.id.zoom_in);
        tap(R.id.color3);
        assertTrue(view.drawingEnabled);
        assertFalse(shown(R.id.active_zoom));
    }

    @Test
    public void undoAndRedoStepThroughStrokes() {
        open();
        tap(R.id.color4);
        stroke(40, 200, 100);
        Bitmap one = canvasCopy();
        stroke(40, 200, 300);
        Bitmap two = canvasCopy();
        tap(R.id.btn_undo);
        assertTrue(same(one));
        tap(R.id.btn_undo);
        assertTrue(blank());
        // Past the blank base nothing is left to redraw, so the canvas stays as it is.
        tap(R.id.btn_undo);
        assertTrue(blank());
        // After the third undo, two redos are needed to bring back the first stroke, and a third
        // redo brings back the second.
        tap(R.id.btn_redo);
        tap(R.id.btn_redo);
        assertTrue(same(one));
        tap(R.id.btn_redo);
        assertTrue(same(two));

        // A new stroke drops what was undone.
        tap(R.id.btn_undo);
        stroke(40, 200, 200);
        Bitmap three = canvasCopy();
        tap(R.id.btn_redo);
        assertTrue(same(three));
        // The undone stroke at y = 300 is gone for good, so redo leaves the canvas equal to three.
        assertEquals(0, pixel(120, 300));
    }

    private void addSticker(String name) throws Exception {
        // The dialog is shown first so the test can check that addSticker closes it.
        paint.showStickersDialog();
        paint.addSticker(BitmapFactory.decodeStream(app().getAssets().open("stickers/" + name)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void undoAndRedoStickers() throws Exception {
        open();
        addSticker("stickers1.png");
        assertFalse(paint.stickersDialog.isShowing());
        addSticker("stickers2.png");
        View second = PaintActivity.stickers.get(1);
        // Adding a sticker puts the new one in edit and takes edit away from the earlier one.
        assertFalse(((StickerView) PaintActivity.stickers.get(0)).inEdit);
        assertTrue(PaintActivity.mCurrentSticker.inEdit);
        tap(R.id.btn_undo);
        // Undo takes the latest sticker off both the list and the layout and records it in
        // undoneOperations. Redo puts it back at index 1 and empties that list.
        assertEquals(1, PaintActivity.stickers.size());
        assertEquals(1, paint.stickersLayout.getChildCount());
        assertEquals(second, PaintActivity.undoneOperations.get(0));
        tap(R.id.btn_redo);
        assertEquals(2, PaintActivity.stickers.size());
        assertEquals(second, paint.stickersLayout.getChildAt(1));
        assertTrue(PaintActivity.undoneOperations.isEmpty());

        // A stroke beside the stickers passes through their layer and deselects them.
        tap(R.id.color6);
        // The stroke at y = 20 runs clear of both stickers.
        stroke(20, 120, 20);
        assertTrue(painted(R.raw.color6, 60, 20));
        assertFalse(PaintActivity.mCurrentSticker.inEdit);
        screenshot(paint, "paint_stickers");
    }

    @Test
    public void clearAllAsksThenWipesStrokesHistoryAndStickers() throws Exception {
        open();
        tap(R.id.color8);
        stroke(40, 200, 100);
        addSticker("stickers3.png");
        Bitmap drawn = canvasCopy();

        tap(R.id.btn_trash);
        assertTrue(paint.eraseDialog.isShowing());
        screenshot(paint.eraseDialog.getWindow(), "paint_clear_dialog");
        paint.eraseDialog.findViewById(R.id.no_delete).performClick();
        assertFalse(paint.eraseDialog.isShowing());
        assertTrue(same(drawn));
        // Cancelling leaves the canvas, both undoHistory entries and the sticker untouched.
        assertEquals(2, view.undoHistory.size());
        assertEquals(1, PaintActivity.stickers.size());

        tap(R.id.btn_trash);
        // Confirming makes the canvas fully transparent and empties the undo history, the sticker
        // list and the sticker layout.
        paint.eraseDialog.findViewById(R.id.yes_delete).performClick();
        assertFalse(paint.eraseDialog.isShowing());
        assertTrue(blank());
        assertTrue(view.undoHistory.isEmpty());
        assertTrue(PaintActivity.stickers.isEmpty());
        assertEquals(0, paint.stickersLayout.getChildCount());
    }
}
