/** Stand-in for the ad SDK's Payload: compile-only, for app.ads.PayloadSource. */
package app.ads;

public interface Payload<T> {
}
