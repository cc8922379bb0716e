/** Stand-in for the ad SDK's global holder: its start and the native-ad loader factory. */
package app.ads;

import android.content.Context;

public final class GlobalHolder {
    public static final GlobalHolder instance = new GlobalHolder();

    public final LoaderFactory loaderFactory = new LoaderFactory();
    /** Set once the ad SDK has been started. */
    public boolean initialized;

    public void initialize(Context context) {
        initialized = true;
    }

    public static final class LoaderFactory {
        public NativeAdLoader newLoaderBuilder(Context context, String adUnitId, AdRequestExtras extras) {
            return new NativeAdLoader();
        }
    }
}
