/** Stand-in for the ad SDK's AdConfig: compile-only, for app.ads.ServiceFactory and app.ads.StringModule. */
package app.ads;

public final class AdConfig {
    public String value;
}
