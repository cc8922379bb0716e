/** Stand-in for the ad SDK's native-ad options: the defaults, with nothing to set. */
package app.ads;

public final class AdOptions {
    public static final class Builder {
        public AdOptions build() {
            return new AdOptions();
        }
    }
}
