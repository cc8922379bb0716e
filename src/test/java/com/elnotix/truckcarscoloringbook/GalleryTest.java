/*
 * Drives the saved-drawing viewer and the gallery list against real files in the app's storage
 * folder. savedPng writes solid test images there. The tests then click through share, back, open
 * and delete, and read the toasts, started intents, dialogs and files that result. Started intents
 * are taken from the shadow application's queue in order, so each check reads the next one.
 */
package com.elnotix.truckcarscoloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class GalleryTest extends AppTestBase {

    /**
     * Writes a 60x60 magenta PNG under the given name in the shared drawings folder and returns
     * the file; an existing file of that name is overwritten.
     */
    static File savedPng(String name) throws Exception {
        File file = new File(AdUtils.getStoragePath(app()), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void viewerShowsSharesAndGoesHome() throws Exception {
        // Launched with no path extra, so the viewer has no image and share only shows a toast.
        Saved_items nothing = launch(Saved_items.class);
        nothing.findViewById(R.id.share_drawing).performClick();
        assertEquals("There is no image to share !", ShadowToast.getTextOfLatestToast());

        // The viewer takes a file URI string, not a bare path.
        String path = "file://" + savedPng("image1.png").getAbsolutePath();
        Saved_items viewer = launch(Saved_items.class, new Intent(app(), Saved_items.class).putExtra("path_location", path));
        assertNotNull(viewer.boxImage.getDrawable());
        screenshot(viewer, "viewer");

        viewer.findViewById(R.id.share_drawing).performClick();
        // No app accepts image sends yet, so a toast replaces the chooser.
        assertEquals("There is no app available for sharing !", ShadowToast.getTextOfLatestToast());

        // Registers a resolver for image sends so that share can start. The chooser wraps an
        // ACTION_SEND whose stream is the viewed file's URI.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), new ResolveInfo());
        viewer.findViewById(R.id.share_drawing).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(path), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Back starts the home screen and closes the viewer.
        viewer.findViewById(R.id.imageBack).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void galleryListsViewsAndDeletesDrawings() throws Exception {
        // Empties the folder first, so only the files written in this test are counted.
        File folder = new File(AdUtils.getStoragePath(app()));
        for (File old : folder.listFiles()) {
            old.delete();
        }
        Gallery_itmes empty = launch(Gallery_itmes.class);
        assertEquals(View.VISIBLE, empty.emptyText.getVisibility());

        savedPng("image1.png");
        savedPng("image2.png");
        Gallery_itmes gallery = launch(Gallery_itmes.class);
        RecyclerView list = gallery.galleryRecycler;
        assertEquals(2, list.getAdapter().getItemCount());
        // The images load off the main thread, so the looper runs until the second cell has its
        // drawable before the screenshot is taken.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null
                && ((ImageView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.my_item)).getDrawable() != null, 5000));
        screenshot(gallery, "gallery");
        // Takes the adapter's own first file name, since this test does not set the listing order.
        String name = ((Gallery_itmes.ImageAdapter) list.getAdapter()).fileNames[0];
        View cell = list.findViewHolderForAdapterPosition(0).itemView;

        // Opening a cell starts the viewer with a file URI built from the folder and the name.
        cell.findViewById(R.id.view_image).performClick();
        Intent open = nextStarted();
        assertEquals("file://" + folder + "/" + name, open.getStringExtra("path_location"));
        assertNotNull(((Saved_items) follow(open)).boxImage.getDrawable());

        cell.findViewById(R.id.delete).performClick();
        // Runs posted work so the confirm dialog is the latest one before its buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Declining keeps the file and the list length.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_delete).performClick();
        assertTrue(new File(folder, name).exists());
        assertEquals(2, list.getAdapter().getItemCount());

        cell.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming deletes the file, dismisses the dialog, removes the cell and shows a toast.
        ask.findViewById(R.id.yes_delete).performClick();
        assertFalse(new File(folder, name).exists());
        assertFalse(ask.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Image deleted successfully", ShadowToast.getTextOfLatestToast());
    }
}
