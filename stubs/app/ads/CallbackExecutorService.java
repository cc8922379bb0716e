/** Stand-in for the ad SDK's CallbackExecutorService: compile-only, for app.ads.FutureExecutorService. */
package app.ads;

public interface CallbackExecutorService {
}
