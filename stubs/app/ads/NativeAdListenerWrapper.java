/** Stand-in for the ad SDK's native-ad listener wrapper. No native ad is ever served, so it calls nothing. */
package app.ads;

public final class NativeAdListenerWrapper {
    public NativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
