/** Stand-in for the ad SDK's ListenerEntry: compile-only, for app.ads.SingletonSetProvider. */
package app.ads;

import java.util.concurrent.Executor;

public final class ListenerEntry<T> {
    public ListenerEntry(T listener, Executor executor) {
    }
}
