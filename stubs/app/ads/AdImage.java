/** Stand-in for the ad SDK's AdImage: compile-only, for app.ads.AdInfoService. */
package app.ads;

public interface AdImage {
}
