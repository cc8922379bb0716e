/** Stand-in for the ad SDK's Clock: compile-only, for app.ads.PausableScheduler. */
package app.ads;

public interface Clock {
}
