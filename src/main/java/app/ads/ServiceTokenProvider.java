/*
 * Provider that returns the token held by its module.
 */
package app.ads;

public final class ServiceTokenProvider implements InstanceFactory {
    public final ServiceTokenModule module;

    public ServiceTokenProvider(ServiceTokenModule module) {
        this.module = module;
    }

    @Override // app.ads.InstanceFactory
    public final Object get() {
        // The field is read on each call, so the result reflects the module's current token, and
        // it is null-checked before return.
        ServiceToken serviceToken = this.module.token;
        NullChecks.checkNotNull(serviceToken, "Cannot return null from a non-@Nullable @Provides method");
        return serviceToken;
    }
}
