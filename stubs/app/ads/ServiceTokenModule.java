/** Stand-in for the ad SDK's ServiceTokenModule: compile-only, for app.ads.ServiceTokenProvider. */
package app.ads;

public final class ServiceTokenModule {
    public ServiceToken token;
}
