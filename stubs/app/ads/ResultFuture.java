/** Stand-in for the ad SDK's ResultFuture: compile-only, for app.ads.PayloadSource. */
package app.ads;

public interface ResultFuture<T> {
}
