/** Stand-in for the ad SDK's CallbackFutureTask: compile-only, for app.ads.FutureExecutorService. */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask<V> extends FutureTask<V> implements CallbackFuture<V> {
    public CallbackFutureTask(Callable<V> callable) {
        super(callable);
    }

    public CallbackFutureTask(Runnable task, V value) {
        super(task, value);
    }

    public static <V> CallbackFutureTask<V> create(Callable<V> callable) {
        return new CallbackFutureTask<>(callable);
    }

    public static <V> CallbackFutureTask<V> create(Runnable task, V value) {
        return new CallbackFutureTask<>(task, value);
    }
}
