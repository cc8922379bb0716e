/** Stand-in for the ad SDK's native ad and its loaded callback. No native ad is ever served. */
package app.ads;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(NativeAd ad);
    }
}
