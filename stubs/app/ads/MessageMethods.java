/** Stand-in for the ad SDK's MessageMethods: compile-only, for app.ads.AdSettings. */
package app.ads;

public final class MessageMethods {
    public static final int[] switchMap = {1, 2, 3, 4, 5, 6, 7};
}
