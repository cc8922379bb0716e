/** Stand-in for the ad SDK's VideoControl: compile-only, for app.ads.AdInfoService. */
package app.ads;

public interface VideoControl {
}
