/*
 * Provider that builds a new ServiceInstance on each get call from the current config, context,
 * name and executor values.
 */
package app.ads;

import android.content.Context;

public final class ServiceFactory implements InstanceFactory {
    public final InstanceProvider<AdConfig> configProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<String> nameProvider;
    public final InstanceProvider<ListeningExecutor> executorProvider;

    public ServiceFactory(InstanceProvider<AdConfig> configProvider, InstanceProvider<Context> contextProvider, InstanceProvider<String> nameProvider, InstanceProvider<ListeningExecutor> executorProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.executorProvider = executorProvider;
    }

    @Override // app.ads.InstanceFactory
    public final Object get() {
        // Arguments follow the constructor order; no instance is cached, so every call returns a
        // new object.
        return new ServiceInstance(this.configProvider.get(), this.contextProvider.get(), this.nameProvider.get(), this.executorProvider.get());
    }
}
