package app.ads;

import android.view.animation.Interpolator;

/**
 * A damped bounce: the value overshoots 1 and swings around it, each swing smaller than the last.
 * The amplitude sets how fast the swings die out and the frequency how many there are.
 */
public class BounceInterpolator implements Interpolator {
    public final double amplitude;
    public final double frequency;

    public BounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Starts at 0 (1 − e⁰·cos 0) and settles at 1 as e^(−t/amplitude) fades. cos(frequency·t)
        // makes the swings around 1.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
