/** Stand-in for the ad SDK's MessageMarker: compile-only, for app.ads.AdSettings. */
package app.ads;

public interface MessageMarker {
}
