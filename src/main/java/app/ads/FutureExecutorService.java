/*
 * An executor base that sends every submission through the final newTaskFor methods, which wrap
 * each Runnable or Callable with CallbackFutureTask.create. The submit overrides and the two extra
 * methods cast what AbstractExecutorService returns to CallbackFuture, and they rely on that
 * wrapping for the cast to hold.
 */
package app.ads;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

public abstract class FutureExecutorService extends AbstractExecutorService implements CallbackExecutorService {
    @Override
    public Future<?> submit(Runnable task) {
        return (CallbackFuture<?>)super.submit(task);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return (CallbackFuture)super.submit(task, result);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return (CallbackFuture)super.submit(task);
    }

    /**
     * Unlike submit, this returns the CallbackFuture type directly, so callers need no cast. Being
     * final, subclasses cannot change it.
     */
    public final CallbackFuture<?> submitRunnable(Runnable task) {
        return (CallbackFuture<?>)super.submit(task);
    }

    public final <T> CallbackFuture<T> submitCallable(Callable<T> task) {
        return (CallbackFuture)super.submit(task);
    }

    // Tasks are wrapped so that every submitted future is a CallbackFuture.
    @Override
    public final <T> RunnableFuture<T> newTaskFor(Runnable task, T value) {
        return CallbackFutureTask.create(task, value);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return CallbackFutureTask.create(callable);
    }
}
