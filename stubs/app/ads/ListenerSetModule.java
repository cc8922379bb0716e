/** Stand-in for the ad SDK's ListenerSetModule: compile-only, for app.ads.EmptySetProvider. */
package app.ads;

public final class ListenerSetModule {
}
