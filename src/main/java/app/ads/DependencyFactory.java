/*
 * Provider-style factory that assembles an AdContextBundle from five injected providers. Each get
 * call asks every provider for its current value and builds a new bundle. Nothing is cached here,
 * so any sharing of parts depends on the providers themselves.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;

public final class DependencyFactory implements InstanceFactory {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<ClientInfo> clientInfoProvider;
    public final InstanceProvider<RendererFactory> rendererFactoryProvider;
    public final InstanceProvider<zzaxl> zzaxlProvider;
    public final InstanceProvider<EventReporter> reporterProvider;

    /**
     * The parameter order puts the zzaxl provider before the renderer factory provider, unlike the
     * field order; create uses the same order as this constructor.
     */
    public DependencyFactory(InstanceProvider<Context> contextProvider, InstanceProvider<ClientInfo> clientInfoProvider, InstanceProvider<zzaxl> zzaxlProvider, InstanceProvider<RendererFactory> rendererFactoryProvider, InstanceProvider<EventReporter> reporterProvider) {
        this.contextProvider = contextProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.zzaxlProvider = zzaxlProvider;
        this.rendererFactoryProvider = rendererFactoryProvider;
        this.reporterProvider = reporterProvider;
    }

    public static DependencyFactory create(InstanceProvider<Context> contextProvider, InstanceProvider<ClientInfo> clientInfoProvider, InstanceProvider<zzaxl> zzaxlProvider, InstanceProvider<RendererFactory> rendererFactoryProvider, InstanceProvider<EventReporter> reporterProvider) {
        return new DependencyFactory(contextProvider, clientInfoProvider, zzaxlProvider, rendererFactoryProvider, reporterProvider);
    }

    @Override // app.ads.InstanceFactory
    public final Object get() {
        // Arguments go in the order context, client info, zzaxl, renderer factory, reporter, and
        // each provider is called once per bundle.
        return new AdContextBundle(this.contextProvider.get(), this.clientInfoProvider.get(), this.zzaxlProvider.get(), this.rendererFactoryProvider.get(), this.reporterProvider.get());
    }
}
