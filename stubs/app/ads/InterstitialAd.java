/**
 * Stand-in for the ad SDK's InterstitialAd: no ad is ever served, so it is loaded only when a
 * test sets delegate.loaded, and delegate.showCalls counts every show() call.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

public final class InterstitialAd {
    public final Delegate delegate = new Delegate();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoaded() {
        return delegate.loaded;
    }

    public void setAdListener(AdListener listener) {
        delegate.listener = listener;
    }

    public static final class Delegate {
        /** False unless a test sets it: loadAd never fills it. */
        public boolean loaded;
        /** How many times show() was called, loaded or not. */
        public int showCalls;
        public AdListener listener;

        /** Requests an ad. None is ever served, so this leaves loaded as it is. */
        public void loadAd(Bundle data) {
        }

        /**
         * A loaded ad is used up and closed at once, as a user closing it would; the listener then
         * hears onAdClosed. Without a loaded ad nothing is shown.
         */
        public void show() {
            showCalls++;
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
