/** Stand-in for the ad SDK's CloseButtonConfig: compile-only, for app.ads.InterstitialCloseView. */
package app.ads;

public final class CloseButtonConfig {
    public int size;
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;
}
