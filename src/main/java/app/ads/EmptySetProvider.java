/*
 * Provider that always returns an immutable empty set of listener entries; the module argument is
 * not used.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements InstanceFactory {
    public EmptySetProvider(ListenerSetModule module) {
    }

    @Override // app.ads.InstanceFactory
    public final Object get() {
        Set<ListenerEntry<?>> set = Collections.emptySet();
        // The null check keeps the provider contract even though an empty set is never null.
        NullChecks.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
