/** Stand-in for the ad SDK's WrappedObject: compile-only, for app.ads.AdInfoService and app.ads.AdsService. */
package app.ads;

public interface WrappedObject {
}
