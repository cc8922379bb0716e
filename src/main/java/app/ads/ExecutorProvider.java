/*
 * Singleton provider that hands out the shared AdExecutors.defaultExecutor as a plain Executor.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements InstanceFactory {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    @Override // app.ads.InstanceFactory
    public final Object get() {
        // The static field is read on each get call, so a later reassignment of it is seen.
        ListeningExecutor executor = AdExecutors.defaultExecutor;
        NullChecks.checkNotNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return (Executor) executor;
    }
}
