/** Stand-in for the ad SDK's ServiceInstance: compile-only, for app.ads.ServiceFactory. */
package app.ads;

import android.content.Context;

public final class ServiceInstance {
    public ServiceInstance(AdConfig config, Context context, String name, ListeningExecutor executor) {
    }
}
