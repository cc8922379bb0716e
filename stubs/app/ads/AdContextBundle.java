/** Stand-in for the ad SDK's AdContextBundle: compile-only, for app.ads.DependencyFactory. */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;

public final class AdContextBundle {
    public AdContextBundle(Context context, ClientInfo clientInfo, zzaxl config, RendererFactory rendererFactory, EventReporter reporter) {
    }
}
