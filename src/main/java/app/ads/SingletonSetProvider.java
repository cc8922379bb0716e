/*
 * Provider that wraps one listener in a single-element immutable set, paired with the event
 * executor.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetProvider implements InstanceFactory {
    public final ListenerModule module;
    public final InstanceProvider<AdEventListener> listenerProvider;

    @Override // app.ads.InstanceFactory
    public final Object get() {
        AdEventListener listener = this.listenerProvider.get();
        // A new ListenerEntry is built on every call, pairing the provided listener with
        // AdExecutors.eventExecutor.
        Set set = Collections.singleton(new ListenerEntry<>(listener, AdExecutors.eventExecutor));
        NullChecks.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }

    public SingletonSetProvider(ListenerModule module, InstanceProvider<AdEventListener> listenerProvider) {
        this.module = module;
        this.listenerProvider = listenerProvider;
    }
}
