/*
 * Tests the pack list and the pack pages screens. The six packs are matched by index to the titles
 * in R.array.title, to PREVIEWS and to ICONS. A list row starts Module_items with a "position"
 * extra, and Module_items shows that pack's header, page count and asset folder. A tapped page
 * starts PaintActivity with the page's asset path. Every sixth tap also shows the interstitial,
 * counted in the static Module_items.clicksSinceAd.
 */
package com.elnotix.truckcarscoloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class PacksTest extends AppTestBase {

    /**
     * PREVIEWS and ICONS are indexed by pack position 0 to 5, in the same order as the titles in
     * R.array.title.
     */
    private static final int[] PREVIEWS = {R.drawable.preview_1, R.drawable.preview_2,
            R.drawable.preview_3, R.drawable.preview_4, R.drawable.preview_5, R.drawable.preview_6};
    private static final int[] ICONS = {R.drawable.icon_pack1, R.drawable.icon_pack2,
            R.drawable.icon_pack3, R.drawable.icon_pack4, R.drawable.icon_pack5, R.drawable.icon_pack6};

    /**
     * The cast only works for a BitmapDrawable; any other drawable throws ClassCastException and
     * fails the test.
     */
    private static Bitmap bitmapOf(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Loads the expected resource image so that sameAs can compare it pixel for pixel with what a
     * view shows.
     */
    private static Bitmap res(int id) {
        return bitmapOf(app().getDrawable(id));
    }

    @Test
    public void listShowsEveryPackAndRowOpensItsPages() throws Exception {
        Module_list list = launch(Module_list.class);
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        assertEquals(6, rows.getAdapter().getItemCount());
        String[] titles = app().getResources().getStringArray(R.array.title);
        for (int i = 0; i < 6; i++) {
            // RecyclerView only binds rows near the viewport. Each position is therefore scrolled
            // into view and the looper idled before its holder is looked up.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            Module_list.PackHolder row = (Module_list.PackHolder) rows.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], row.titleText.getText().toString());
            assertTrue(bitmapOf(row.previewImage.getDrawable()).sameAs(res(PREVIEWS[i])));
            assertTrue(bitmapOf(row.iconImage.getDrawable()).sameAs(res(ICONS[i])));
        }
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(list, "pack_list");

        // Clicking the row at position 1 must start Module_items carrying position 1.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = nextStarted();
        assertEquals(Module_items.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        // The page screen opened from that intent must show the second pack's title.
        Module_items pages = (Module_items) follow(open);
        assertEquals(titles[1], pages.packTitle.getText().toString());
    }

    @Test
    public void backButtonClosesListSystemBackDoesNot() {
        Module_list list = launch(Module_list.class);
        // The system back press leaves the list open; only the on-screen back view finishes it.
        list.onBackPressed();
        assertFalse(list.isFinishing());
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void everyPackShowsItsHeaderAndPages() throws Exception {
        String[] titles = app().getResources().getStringArray(R.array.title);
        for (int i = 0; i < 6; i++) {
            Module_items pages = launch(Module_items.class,
                    new Intent(app(), Module_items.class).putExtra("position", i));
            assertEquals(titles[i], pages.packTitle.getText().toString());
            assertTrue(bitmapOf(pages.headerLayout.getBackground()).sameAs(res(PREVIEWS[i])));
            assertTrue(bitmapOf(pages.packIcon.getBackground()).sameAs(res(ICONS[i])));
            // The pack at index 5 has five pages and every other pack has four.
            assertEquals(i == 5 ? 5 : 4, pages.itemsRecycler.getAdapter().getItemCount());
            // The folder name comes from the index, so 0 gives "pack_a" and 5 gives "pack_f".
            assertEquals("pack_" + (char) ('a' + i), pages.packFolder);
        }
    }

    @Test
    public void pageTappedOpensPaintWithItsLineArtAndAdEverySixthTap() throws Exception {
        // clicksSinceAd is static and outlives a test, so it is reset to make the sixth-tap count
        // start at zero.
        Module_items.clicksSinceAd = 0;
        Module_items pages = launch(Module_items.class,
                new Intent(app(), Module_items.class).putExtra("position", 5));
        RecyclerView grid = pages.itemsRecycler;
        // Page images load asynchronously. The wait ends only once the first four holders exist
        // and each shows a drawable, or fails after 10000.
        assertTrue(idleUntil(() -> {
            for (int p = 0; p < 4; p++) {
                RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(p);
                if (h == null || ((ImageView) h.itemView).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        }, 10000));
        screenshot(pages, "pack_pages");

        // Marking the interstitial as loaded lets the sixth tap reach the show call, which the
        // delegate counts.
        pages.interstitialAd.delegate.loaded = true;
        ImageView third = (ImageView) grid.findViewHolderForAdapterPosition(2).itemView;
        third.performClick();
        Intent open = nextStarted();
        assertEquals(PaintActivity.class.getName(), open.getComponent().getClassName());
        // Page 2 of pack 5 maps to folder "pack_f" and file "pack_f3.png", which is the folder
        // name plus the page number counted from 1.
        assertEquals("pack_f/pack_f3.png", open.getStringExtra(PaintActivity.extraImagePath));
        PaintActivity paint = (PaintActivity) follow(open);
        Bitmap art = BitmapFactory.decodeStream(app().getAssets().open("pack_f/pack_f3.png"));
        assertTrue(bitmapOf(paint.cartoonImage.getDrawable()).sameAs(art));

        // The first tap plus these four make five taps, one short of the threshold, so no ad has
        // been shown yet.
        for (int tap = 2; tap <= 5; tap++) {
            third.performClick();
        }
        assertEquals(0, pages.interstitialAd.delegate.showCalls);
        // The sixth tap shows the ad once and sets the counter back to zero.
        third.performClick();
        assertEquals(1, pages.interstitialAd.delegate.showCalls);
        assertEquals(0, Module_items.clicksSinceAd);
    }
}
