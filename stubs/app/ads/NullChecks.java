/** Stand-in for the ad SDK's NullChecks: compile-only, for app.ads' providers. */
package app.ads;

public final class NullChecks {
    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
