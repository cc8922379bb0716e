/*
 * Robolectric tests of the app's start-up path. The splash screen hands over to MainActivity,
 * background music starts and follows the stored "Music" flag, the settings dialog reflects and
 * changes the music and sound flags, and a consent dialog is answered once before a banner ad is
 * attached. The tests share state through the default SharedPreferences, the "consent" preferences
 * file and the static players held by BackgroundMusic. Each test therefore reads those objects
 * right after driving the screen that changes them.
 */
package com.elnotix.truckcarscoloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PREPARED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.ads.AdUtils;
import app.ads.BounceInterpolator;

import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class LaunchAndMusicTest extends AppTestBase {

    /**
     * Returns the default preferences file that holds the "Music" flag, so a test can seed a value
     * before launch and check it after clicks.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    @Test
    public void splashBouncesLogoFillsBarAndOpensHome() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Building with the package's launcher intent starts Splash the way an app start does.
        // Stopping after create() leaves the logo animation attached so it can be inspected.
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, launcher).create();
        Splash splash = controller.get();
        // The bounce is played (and cleared) while the screen first shows.
        assertTrue(splash.splashImage.getAnimation().getInterpolator() instanceof BounceInterpolator);
        // The remaining lifecycle steps make the window visible, so the progress bar has a
        // laid-out position and size to sample.
        controller.start().postCreate(null).resume().visible();
        View bar = splash.findViewById(R.id.progresbar);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        Bitmap bitmap = screenshot(splash, "splash");
        // Samples the screenshot three quarters along the bar and at half its height. The fixed
        // ARGB value expected there shows that the bar's fill has reached that point.
        assertEquals(0xFFD09602, bitmap.getPixel(at[0] + bar.getWidth() * 3 / 4, at[1] + bar.getHeight() / 2));

        // A one-slot array lets the lambda hand the started intent out, because a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        // Runs the main looper until the splash has started something, giving up after the 10000
        // limit passed to idleUntil.
        assertTrue(idleUntil(() -> (next[0] = nextStarted()) != null, 10000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void musicPlaysOnFreshInstallAndFollowsTheSetting() {
        MainActivity home = launch(MainActivity.class);
        MediaPlayer music = BackgroundMusic.bgMusicPlayer;
        // On a fresh install no "Music" key is stored yet, so the player must already be STARTED
        // right after launch.
        assertEquals(STARTED, shadowOf(music).getState());

        // The settings button opens the dialog that holds the music toggle. A click on
        // musicOnButton then pauses playback and stores false.
        home.settingButton.performClick();
        home.musicOnButton.performClick();
        assertEquals(PAUSED, shadowOf(music).getState());
        assertFalse(prefs().getBoolean("Music", true));
        assertEquals(View.VISIBLE, home.musicOffButton.getVisibility());

        // musicOffButton is the "off" face of the toggle, and clicking it reverses the pause, the
        // stored flag and the visibility.
        home.musicOffButton.performClick();
        assertEquals(STARTED, shadowOf(music).getState());
        assertTrue(prefs().getBoolean("Music", false));
        assertEquals(View.GONE, home.musicOffButton.getVisibility());
    }

    @Test
    public void settingsShowStoredSettingsAndApplyCloses() throws Exception {
        // commit() writes synchronously, so both flags are stored before MainActivity reads them
        // during launch.
        prefs().edit().putBoolean("Music", false).putBoolean("sound", false).commit();
        MainActivity home = launch(MainActivity.class);
        // With music stored as off, the player is prepared but never started.
        assertEquals(PREPARED, shadowOf(BackgroundMusic.bgMusicPlayer).getState());

        home.settingButton.performClick();
        // Idling lets pending main-looper work run before the button states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.musicOffButton.getVisibility());
        assertEquals(View.VISIBLE, home.soundOffButton.getVisibility());
        screenshot(home.dialog.getWindow(), "settings_off");
        home.dialog.findViewById(R.id.apply_change).performClick();
        assertFalse(home.dialog.isShowing());
    }

    @Test
    public void soundOffSilencesTapsAndEffectsAreFreed() throws Exception {
        MainActivity home = launch(MainActivity.class);
        assertTrue(AdUtils.isSoundEnabled(app()));
        home.settingButton.performClick();
        // Opening settings played a tap effect on sfxPlayer. After 400 ms of looper time that
        // player has reached END, so it is released once it finishes.
        MediaPlayer tap = BackgroundMusic.sfxPlayer;
        assertEquals(STARTED, shadowOf(tap).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(END, shadowOf(tap).getState());

        assertEquals(View.GONE, home.musicOffButton.getVisibility());
        assertEquals(View.GONE, home.soundOffButton.getVisibility());
        screenshot(home.dialog.getWindow(), "settings_on");
        // Turning sound off shows soundOffButton and flips the flag that AdUtils.isSoundEnabled
        // reads.
        home.soundOnButton.performClick();
        assertEquals(View.VISIBLE, home.soundOffButton.getVisibility());
        assertFalse(AdUtils.isSoundEnabled(app()));
        home.dismissButton.performClick();
        assertFalse(home.dialog.isShowing());

        // With sound off, the tap on moreAppsCard must not create a new effect player, so the
        // static reference stays the same object.
        MediaPlayer last = BackgroundMusic.sfxPlayer;
        home.moreAppsCard.performClick();
        assertSame(last, BackgroundMusic.sfxPlayer);
    }

    @Test
    public void consentAskedOnceThenBannerLoads() throws Exception {
        MainActivity home = launch(MainActivity.class);
        // With no stored consent, the first launch shows the consent dialog and has no banner yet.
        assertTrue(home.dialog.isShowing());
        assertNull(home.adView);
        screenshot(home.dialog.getWindow(), "consent");
        shadowOf(Looper.getMainLooper()).idle();
        home.dialog.findViewById(R.id.button_yes).performClick();
        assertFalse(home.dialog.isShowing());
        // Answering yes stores the PERSONALIZED name under "status" in the "consent" preferences.
        assertEquals(ConsentStatus.PERSONALIZED.name(),
                app().getSharedPreferences("consent", 0).getString("status", null));
        assertBanner(home);
        screenshot(home, "home");

        // A second launch finds the stored status, so it never creates a dialog and loads the
        // banner at once.
        MainActivity later = launch(MainActivity.class);
        assertNull(later.dialog);
        assertBanner(later);
    }

    /**
     * Treats a banner as loaded when adView exists and is attached directly to the banner_adview
     * container.
     */
    static void assertBanner(MainActivity home) {
        assertNotNull(home.adView);
        assertSame(home.findViewById(R.id.banner_adview), home.adView.getParent());
    }
}
