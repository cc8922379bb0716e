package com.elnotix.truckcarscoloringbook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/**
 * Starts the app as Android does: the Application, then the manifest's launcher activity, whose
 * own timer opens the next screen. Prints the activity in front and writes target/start.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity front = follow(launcher);
        Intent[] next = new Intent[1];
        // The launcher screen opens the next screen from its own timer, so the looper runs for up
        // to 10 seconds until a start appears. The one-element array lets the lambda hand back the
        // intent it found.
        assertTrue(idleUntil(() -> (next[0] = nextStarted()) != null, 10000));
        front = follow(next[0]);
        System.out.println("Activity in front: " + front.getClass().getName());
        screenshot(front, "start");
    }
}
