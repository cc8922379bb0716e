/** Stand-in for the ad SDK's LoadTracker: compile-only, for app.ads.ResultForwarder. */
package app.ads;

public final class LoadTracker {
    public void finish() {
    }
}
