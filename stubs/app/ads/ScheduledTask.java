/** Stand-in for the ad SDK's ScheduledTask: compile-only, for app.ads.PausableScheduler. */
package app.ads;

public interface ScheduledTask {
    void setActive(boolean active);
}
