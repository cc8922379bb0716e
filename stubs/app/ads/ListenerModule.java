/** Stand-in for the ad SDK's ListenerModule: compile-only, for app.ads.SingletonSetProvider. */
package app.ads;

public final class ListenerModule {
}
