/** Stand-in for the ad SDK's EventReporter: compile-only, for app.ads.DependencyFactory. */
package app.ads;

public interface EventReporter {
}
