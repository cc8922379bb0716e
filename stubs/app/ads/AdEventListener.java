/** Stand-in for the ad SDK's AdEventListener: compile-only, for app.ads.SingletonSetProvider. */
package app.ads;

public interface AdEventListener {
}
