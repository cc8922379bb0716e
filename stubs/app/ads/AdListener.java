/** Stand-in for the ad SDK's AdListener: an ad's load and close callbacks, doing nothing unless overridden. */
package app.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
