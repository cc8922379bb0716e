/** Stand-in for the ad SDK's InterstitialListener: compile-only, for app.ads.InterstitialCloseView. */
package app.ads;

public interface InterstitialListener {
    void onCloseClicked();
}
