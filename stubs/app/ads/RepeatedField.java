/** Stand-in for the ad SDK's RepeatedField: compile-only, for app.ads.AdSettings. */
package app.ads;

public interface RepeatedField {
}
