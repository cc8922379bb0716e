/** Stand-in for the ad SDK's AdExecutors: compile-only, for app.ads.ExecutorProvider and app.ads.SingletonSetProvider. */
package app.ads;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static ListeningExecutor defaultExecutor;
    public static Executor eventExecutor;
}
