/** Stand-in for the ad SDK's ServiceOptions: compile-only, for app.ads.AdsService. */
package app.ads;

public interface ServiceOptions {
}
