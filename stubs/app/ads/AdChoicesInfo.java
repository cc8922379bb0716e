/** Stand-in for the ad SDK's AdChoicesInfo: compile-only, for app.ads.AdInfoService. */
package app.ads;

public interface AdChoicesInfo {
}
