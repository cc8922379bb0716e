/** Stand-in for the ad SDK's ProtoParser: compile-only, for app.ads.AdSettings. */
package app.ads;

public interface ProtoParser<T> {
}
