/** Stand-in for the ad SDK's AdListener wrapper: carries the AdListener to the loader. */
package app.ads;

public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
