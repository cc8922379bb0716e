/** Stand-in for the ad SDK's EventChannel: compile-only, for app.ads.EventSink. */
package app.ads;

public interface EventChannel {
}
