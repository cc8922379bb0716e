/** Stand-in for the ad SDK's ServiceListener: compile-only, for app.ads.AdsService. */
package app.ads;

public interface ServiceListener {
}
