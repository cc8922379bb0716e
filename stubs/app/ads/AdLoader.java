/** Stand-in for the ad SDK's AdLoader: every load ends in onAdFailedToLoad with the no-fill code. */
package app.ads;

import android.content.Context;

public final class AdLoader {
    public final NativeAdLoader loader;

    public AdLoader(Context context, NativeAdLoader loader) {
        this.loader = loader;
    }

    /** No ad is ever served: the AdListener, if one was set, hears no-fill at once. */
    public void loadAd(AdRequest request) {
        if (loader.adListener != null) {
            loader.adListener.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
