/*
 * Provider that returns the string value from its module's config.
 */
package app.ads;

public final class StringProvider implements InstanceFactory {
    public final StringModule module;

    public StringProvider(StringModule module) {
        this.module = module;
    }

    @Override // app.ads.InstanceFactory
    public final Object get() {
        String value = this.module.config.value;
        // The value is read fresh on each call and null-checked before it is returned.
        NullChecks.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
