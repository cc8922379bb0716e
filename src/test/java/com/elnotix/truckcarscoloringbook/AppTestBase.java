package com.elnotix.truckcarscoloringbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the real Application from the manifest once the host can play the app's sounds, and
 * launches activities the way the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    /**
     * With LazyApplication the Application is created only on first use, which comes after this
     * runs. Its sounds therefore already find media info.
     */
    @Before
    public void mediaHost() {
        // Every raw sound plays for 300 ms on this host.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void tearDownGlide() {
        // Glide keeps one instance per process. Tearing it down after each test stops one test's
        // loads and caches from reaching the next.
        Glide.tearDown();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the activity is on screen
        // when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /** Opens the paint screen on the first page of the first pack, as a tap on that page does. */
    public static PaintActivity paint() {
        return launch(PaintActivity.class, new Intent(app(), PaintActivity.class)
                .putExtra(PaintActivity.extraImagePath, "pack_a/pack_a1.png"));
    }

    /** Launches the activity that the last started intent names. */
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        // Works only with explicit intents: an implicit intent has no component. A class that is
        // not an Activity fails in asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return launch(type, intent);
    }

    public static Intent nextStarted() {
        // Each call takes the next intent off the queue, so a second call sees the start after it,
        // or null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, letting background threads post to it. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Idling runs everything already posted to the main looper. Work that other threads
            // post later is picked up on the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return condition.getAsBoolean();
    }

    public static Bitmap screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow(), name);
    }

    /** Draws a window (an activity's or a dialog's) into target/name.png. */
    public static Bitmap screenshot(Window window, String name) throws Exception {
        View root = window.getDecorView();
        // The decor view must already be laid out: a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create a
        // missing target folder.
        File out = new File("target", name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return bitmap;
    }
}
