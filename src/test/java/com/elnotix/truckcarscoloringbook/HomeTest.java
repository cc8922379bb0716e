/*
 * Tests the home screen's cards and the exit screen on a Robolectric host. Helpers register other
 * apps' activities for given intent filters and read the shadow application's started-intent queue
 * and toast record, so each test can check what a click started or showed. The permission tests
 * pass results to onRequestPermissionsResult directly. Before a granted result they grant the
 * permissions on the host too.
 */
package com.elnotix.truckcarscoloringbook;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STOPPED;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    /**
     * Both storage permissions, in the order the start card is expected to request them.
     */
    static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    /** Installs another app whose activity takes the filter's intents. */
    static void installHandler(String name, IntentFilter filter) {
        ComponentName component = new ComponentName("other." + name, "other." + name + ".Main");
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.addActivityIfNotPresent(component);
        // Implicit activity starts match only filters that carry the default category, so without
        // it the installed app would never be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(component, filter);
    }

    static IntentFilter viewOf(String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        return filter;
    }

    static void assertStarts(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    /** The system's permission prompt is the only screen started. */
    static void assertPrompt() {
        // Checks that the permission prompt was started and nothing after it, so no screen opened
        // before the user answered.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());
    }

    static void assertToast(String text, int count) {
        // The toast count adds up over the whole test, so callers pass the expected running total.
        assertEquals(count, ShadowToast.shownToastCount());
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startColouringAsksForStorageThenOpensPacks() {
        MainActivity home = launch(MainActivity.class);
        // Nothing is granted yet, so the click asks for both permissions.
        home.startColoringCard.performClick();
        assertPrompt();
        PermissionsRequest prompt = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(STORAGE, prompt.requestedPermissions);

        // A denial shows a toast and starts nothing.
        home.onRequestPermissionsResult(prompt.requestCode, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertToast("Opps..Permission Denied", 1);
        assertNull(nextStarted());

        // Grants on the host as well as in the result, so later checks see the permission held.
        shadowOf(app()).grantPermissions(STORAGE);
        home.onRequestPermissionsResult(prompt.requestCode, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertStarts(Module_list.class);

        // Already granted, so a second click opens the packs at once with no prompt.
        home.startColoringCard.performClick();
        assertStarts(Module_list.class);
    }

    @Test
    public void myCollectionAsksOnlyForTheMissingPermissionThenOpensGallery() {
        // With read already held, only write is requested.
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE);
        MainActivity home = launch(MainActivity.class);
        home.myCollectionCard.performClick();
        assertPrompt();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Request code 1 is passed as the result's code for the gallery request.
        home.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED});
        assertStarts(Gallery_itmes.class);
        home.myCollectionCard.performClick();
        assertStarts(Gallery_itmes.class);
    }

    @Test
    public void linksToastWithoutAnAppAndStartWithOne() throws Exception {
        MainActivity home = launch(MainActivity.class);
        // With no app installed, each link shows a toast instead of starting; the third link has
        // its own message.
        home.moreAppsCard.performClick();
        assertToast("There is no app available", 1);
        home.shareButton.performClick();
        assertToast("There is no app available", 2);
        home.privacyPolicyText.performClick();
        assertToast("There is no app available for this task", 3);
        assertNull(nextStarted());

        // A browser for https links and a chat app for plain-text sends let every link start.
        installHandler("browser", viewOf("https"));
        IntentFilter share = new IntentFilter(Intent.ACTION_SEND);
        share.addDataType("text/plain");
        installHandler("chat", share);
        home.moreAppsCard.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example Studio", nextStarted().getDataString());
        home.shareButton.performClick();
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app().getPackageName()));
        home.privacyPolicyText.performClick();
        assertEquals("https://sites.google.com/view/examplestudio/home", nextStarted().getDataString());
        // Still three: the second round added no toast.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void rateUsOpensTheStoreOrElseTheWebStore() {
        MainActivity home = launch(MainActivity.class);
        // Makes starts fail for intents that no installed app resolves, so the store fallback can
        // be seen.
        shadowOf(app()).checkActivities(true);
        installHandler("browser", viewOf("https"));
        // Only a browser is present, so rating falls back to the web store page.
        home.rateUsCard.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app().getPackageName(), nextStarted().getDataString());

        // Once a handler for the market scheme exists, the store's own link is used.
        installHandler("store", viewOf("market"));
        home.rateUsCard.performClick();
        assertEquals("market://details?id=" + app().getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void backOpensExitScreenWhoseButtonsWork() throws Exception {
        MainActivity home = launch(MainActivity.class);
        home.onBackPressed();
        ExitActivity exit = (ExitActivity) follow(nextStarted());
        // The native ad box is hidden on the exit screen.
        assertEquals(View.GONE, exit.nativeAdContainer.getVisibility());
        screenshot(exit, "exit");

        exit.shareButton.performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));
        exit.rateButton.performClick();
        // Rating from the exit screen opens a web store page with a fixed package id, not the
        // app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.coloringbook", nextStarted().getDataString());

        // Exit stops the background music and closes both the exit and home screens.
        exit.exitButton.performClick();
        assertEquals(STOPPED, shadowOf(BackgroundMusic.bgMusicPlayer).getState());
        assertTrue(exit.isFinishing());
        assertTrue(home.isFinishing());
    }
}
