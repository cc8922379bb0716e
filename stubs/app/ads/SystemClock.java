/** Stand-in for the ad SDK's SystemClock: compile-only, for app.ads.PausableScheduler. */
package app.ads;

public final class SystemClock implements Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
