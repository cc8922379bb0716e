/** Stand-in for the ad SDK's AdSize: the banner size the activities ask for. */
package app.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
