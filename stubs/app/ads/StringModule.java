/** Stand-in for the ad SDK's StringModule: compile-only, for app.ads.StringProvider. */
package app.ads;

public final class StringModule {
    public AdConfig config;
}
