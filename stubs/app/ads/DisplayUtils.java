/** Stand-in for the ad SDK's DisplayUtils: compile-only, for app.ads.InterstitialCloseView. */
package app.ads;

import android.util.DisplayMetrics;

public final class DisplayUtils {
    public static int dpToPx(DisplayMetrics metrics, int dp) {
        return Math.round(dp * metrics.density);
    }
}
