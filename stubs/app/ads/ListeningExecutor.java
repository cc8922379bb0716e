/** Stand-in for the ad SDK's ListeningExecutor: compile-only, for app.ads.ExecutorProvider and app.ads.ServiceFactory. */
package app.ads;

public interface ListeningExecutor {
}
