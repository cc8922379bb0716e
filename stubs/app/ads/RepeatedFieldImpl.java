/** Stand-in for the ad SDK's RepeatedFieldImpl: compile-only, for app.ads.AdSettings. */
package app.ads;

public final class RepeatedFieldImpl implements RepeatedField {
    public static final RepeatedFieldImpl EMPTY = new RepeatedFieldImpl();
}
