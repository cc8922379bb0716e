/** Stand-in for the ad SDK's CallbackFuture: compile-only, for app.ads.FutureExecutorService. */
package app.ads;

import java.util.concurrent.Future;

public interface CallbackFuture<V> extends Future<V> {
}
