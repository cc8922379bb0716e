/** Stand-in for the ad SDK's LoadResult: compile-only, for app.ads.ResultForwarder. */
package app.ads;

public interface LoadResult {
}
