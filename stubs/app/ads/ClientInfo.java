/** Stand-in for the ad SDK's ClientInfo: compile-only, for app.ads.DependencyFactory. */
package app.ads;

public interface ClientInfo {
}
