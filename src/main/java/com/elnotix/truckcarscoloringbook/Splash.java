/*
 * Shows a bouncing logo and a progress bar, then opens MainActivity from a background timer
 * thread. The volatile running flag is shared with that thread, so onDestroy can stop the timer
 * from opening anything once the screen is gone.
 */
package com.elnotix.truckcarscoloringbook;

import app.ads.BounceInterpolator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnotix.truckcarscoloringbook.Ui.ProgressBarr;

public class Splash extends AppCompatActivity {
    /**
     * When set to false, the timer stops early and opens nothing. onDestroy sets it to false.
     */
    public volatile boolean running = true;

    public ImageView splashImage;

    //splash animation
    public void animateLogo(ImageView imageView) {
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.bounce);
        final double amplitude = 0.2;
        final double frequency = 40;
        animation.setInterpolator(new BounceInterpolator(amplitude, frequency));
        imageView.startAnimation(animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        splashImage = findViewById(R.id.splash_img);
        ProgressBarr progressBarr = findViewById(R.id.progresbar);

        // The timer starts before the animation and progress bar are set up; both of those run on
        // the main thread while the timer sleeps.
        openMainAfterDelay();
        animateLogo(splashImage);

        progressBarr.setBorderColor(Color.parseColor("#ffffff"));
        progressBarr.setProgressColor(Color.parseColor("#FFD09602"));
        // Max and current progress are both 3000, so the bar is drawn full from the start.
        progressBarr.setMaxProgress(3000);
        progressBarr.setCurProgress(3000);
    }

    public void openMainAfterDelay() {
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    int waited = 0;
                    // With waited at 0, one 3000 ms sleep raises it to 3000, which ends the loop,
                    // so the main screen opens about three seconds after start. If running turns
                    // false during the sleep, waited stays 0 and the loop ends because of the flag
                    // instead.
                    while (running && (waited < 2000)) {
                        sleep(3000);
                        if (running) {
                            waited += 3000;
                        }
                    }
                } catch (InterruptedException e) {
                } // do nothing
                finally {
                    // The activity is started from the worker thread in finally, so it runs even
                    // if the sleep is interrupted, unless the splash screen was left first.
                    if (running) {
                        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        timerThread.start();
    }

    @Override
    public void onDestroy() {
        // Clearing the flag before the rest of teardown means a timer that wakes up afterwards
        // does not open MainActivity.
        running = false;
        super.onDestroy();
    }
}
